-- The puzzle database. The build turns it with sqlite3 into the asset that db_asset in
-- strings.xml names.
-- word: yomi is the word as it stands on the grid, sound its English in katakana, english its
-- spelling in lower case.
-- mondaiNNN: list01..list05 are the five columns left to right, each read from the bottom up;
-- characters past the fifth are hidden until the ones below them go.
-- answerNNN: the prefix, then the stage's target words by yomi, in the order the hint offers them.
-- Table 001 is read by sound (mode 1), table 002 by spelling (mode 2).
CREATE TABLE word (yomi TEXT, sound TEXT, english TEXT);
CREATE TABLE mondai001 (number INTEGER, list01 TEXT, list02 TEXT, list03 TEXT, list04 TEXT, list05 TEXT);
CREATE TABLE answer001 (number INTEGER, start TEXT, word01 TEXT, word02 TEXT, word03 TEXT, word04 TEXT, word05 TEXT, word06 TEXT);
CREATE TABLE mondai002 (number INTEGER, list01 TEXT, list02 TEXT, list03 TEXT, list04 TEXT, list05 TEXT);
CREATE TABLE answer002 (number INTEGER, start TEXT, word01 TEXT, word02 TEXT, word03 TEXT, word04 TEXT, word05 TEXT, word06 TEXT);
INSERT INTO word VALUES
('りんご', 'アップル', 'apple'),
('うで', 'アーム', 'arm'),
('あり', 'アント', 'ant'),
('かばん', 'バッグ', 'bag'),
('ふろ', 'バス', 'bath'),
('かご', 'バスケット', 'basket'),
('でんち', 'バッテリー', 'battery'),
('くるま', 'カー', 'car'),
('こよみ', 'カレンダー', 'calendar'),
('じゅうたん', 'カーペット', 'carpet'),
('きる', 'カット', 'cut'),
('がっこう', 'スクール', 'school'),
('ほし', 'スター', 'star'),
('さじ', 'スプーン', 'spoon'),
('ゆき', 'スノー', 'snow'),
('いし', 'ストーン', 'stone'),
('でんしゃ', 'トレイン', 'train'),
('うえ', 'トップ', 'top'),
('はなし', 'トーク', 'talk'),
('ぼん', 'トレイ', 'tray'),
('ごうけい', 'トータル', 'total'),
('まんなか', 'ミドル', 'middle'),
('かがみ', 'ミラー', 'mirror'),
('にんむ', 'ミッション', 'mission'),
('まちがい', 'ミステイク', 'mistake'),
('ふん', 'ミニット', 'minute'),
('きぼう', 'ホープ', 'hope'),
('やど', 'ホテル', 'hotel'),
('いえ', 'ホーム', 'home'),
('うま', 'ホース', 'horse'),
('あな', 'ホール', 'hole'),
('のみもの', 'ドリンク', 'drink'),
('とびら', 'ドア', 'door'),
('いぬ', 'ドッグ', 'dog'),
('りゅう', 'ドラゴン', 'dragon'),
('ゆめ', 'ドリーム', 'dream'),
('たいこ', 'ドラム', 'drum');
INSERT INTO mondai001 VALUES
(1, 'り', 'ん', 'ご', 'でう', 'りあ'),
(2, 'かちんで', 'ば', 'ん', 'ろふ', 'ごか'),
(3, 'まるくみよこ', 'んたうゅじ', '', 'き', 'る'),
(4, 'がしほ', 'っじさ', 'こきゆ', 'う', 'しい'),
(5, 'ゃしんでえう', 'しなは', '', 'ぼいけうご', 'ん'),
(6, 'まみがか', 'んむんに', 'ないがちま', 'か', 'んふ'),
(7, 'きどや', 'ぼえい', 'う', 'まう', 'なあ'),
(8, 'のらびと', 'みうゅり', 'もめゆ', 'のこいた', 'ぬい');
INSERT INTO answer001 VALUES
(1, 'ア', 'りんご', 'うで', 'あり', NULL, NULL, NULL),
(2, 'バ', 'かばん', 'ふろ', 'かご', 'でんち', NULL, NULL),
(3, 'カ', 'くるま', 'こよみ', 'じゅうたん', 'きる', NULL, NULL),
(4, 'ス', 'がっこう', 'ほし', 'さじ', 'ゆき', 'いし', NULL),
(5, 'ト', 'でんしゃ', 'うえ', 'はなし', 'ぼん', 'ごうけい', NULL),
(6, 'ミ', 'まんなか', 'かがみ', 'にんむ', 'まちがい', 'ふん', NULL),
(7, 'ホ', 'きぼう', 'やど', 'いえ', 'うま', 'あな', NULL),
(8, 'ド', 'のみもの', 'とびら', 'いぬ', 'りゅう', 'ゆめ', 'たいこ');
-- Mode 2 spells the words of the same grids.
INSERT INTO mondai002 SELECT * FROM mondai001;
INSERT INTO answer002 VALUES
(1, 'A', 'りんご', 'うで', 'あり', NULL, NULL, NULL),
(2, 'B', 'かばん', 'ふろ', 'かご', 'でんち', NULL, NULL),
(3, 'C', 'くるま', 'こよみ', 'じゅうたん', 'きる', NULL, NULL),
(4, 'S', 'がっこう', 'ほし', 'さじ', 'ゆき', 'いし', NULL),
(5, 'T', 'でんしゃ', 'うえ', 'はなし', 'ぼん', 'ごうけい', NULL),
(6, 'M', 'まんなか', 'かがみ', 'にんむ', 'まちがい', 'ふん', NULL),
(7, 'H', 'きぼう', 'やど', 'いえ', 'うま', 'あな', NULL),
(8, 'D', 'のみもの', 'とびら', 'いぬ', 'りゅう', 'ゆめ', 'たいこ');
