/*
 * Runs one stage of a puzzle in which words are erased from a 5×5 grid of letters held as five
 * column strings, each with its first character at the bottom. A drag goes through checkTap, which
 * stores the picked cells as two-digit numbers in youranswer and highlights them. Lifting the
 * finger turns those cells into the word youranswer3 and shows the answer field. Confirming a
 * typed reading calls checkAnswer, which looks the pair up in the rows initialize loaded through
 * DBHelper and, on a match, removes the cells so the letters above drop down. The stage hands over
 * to the result screen once the grid is empty or getHint finds no word left to trace, and
 * updateScreen must run after any change to mondai or the selection to redraw the letters, counts
 * and input row.
 */
package jp.elletor.keshimasu002;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

// 画面遷移を行う上での上位クラスがandroidx.fragment.app.Fragmentクラスとなる
public class Game001Fragment extends Fragment {
    // フィールド変数の宣言
    Data001 data001 = new Data001();
    Intent intent;
    /**
     * Holds the fragment's root view, fetched again on every touch so the visible window frame can
     * be measured against it.
     */
    View view2;
    /**
     * Read from the debug string resource in onViewCreated. When it is 1, pressing OK in the hint
     * dialog also erases the hinted word by feeding the hint text to checkAnswer.
     */
    int debug = 0;
    /**
     * Text of the latest dialog. The hint dialog's OK handler parses this field back into word and
     * reading, so it must still hold the hint text when that button is pressed.
     */
    String message = "";
    /**
     * Resource strings handed to DBHelper, together with DBversion, the one time the helper is
     * built.
     */
    String DBasset, DBinsert;
    // float, so that full_width / 100 in checkTap keeps its fraction.
    float full_width = 0, full_height = 0;
    /**
     * Coordinates of the latest down or move event, in the root view's pixels, passed straight to
     * checkTap.
     */
    float start_x, start_y;
    /**
     * Copy of the size argument as {width, height}; full_width and full_height carry the same two
     * numbers as floats for the cell geometry.
     */
    int[] size = {0, 0};
    /**
     * Every button handler dismisses through this field, so at any moment it refers to the dialog
     * shown last.
     */
    AlertDialog alertDialog;
    /**
     * Cells are appended in the order they are accepted, two digits each from 01 to 25, counted
     * from the bottom-left cell. For example "2116" is the top cell of the first column followed
     * by the cell just below it.
     */
    String youranswer = "";  // 選択中のマス番号（2桁ずつ）
    String youranswer2 = "";  // エンターキーで言葉単位で判定するために使用
    /**
     * Built when the finger lifts, from the letters under the selected cells, and compared with
     * the word column of list and hint.
     */
    String youranswer3 = "";  // 回答の言葉の正誤判定に使用
    /**
     * One string per grid column, left to right. Character k is the k-th cell up from the bottom,
     * and only characters 0 to 4 are on screen. Removing a character lets every character above it
     * fall one cell.
     */
    String[] mondai = {"", "", "", "", ""};
    /**
     * Pairs {word, reading} copied from list for the stage's answer words, in answer order.
     * getHint and the input's hint text search only these pairs.
     */
    ArrayList<String[]> hint = new ArrayList<>();
    /**
     * answer[0] is the leading part shown in the title and used as the search prefix. answer[1]
     * onward are the words the stage expects to be erased.
     */
    String[] answer;
    /**
     * Every database row whose reading starts with answer[0], as {word, reading}. The reading is
     * the katakana sound on level 1 and the English spelling on level 2. checkAnswer accepts any
     * row of this array, not only the stage's answer words.
     */
    String[][] list;
    /**
     * Grid geometry in percent of the screen size. Columns start at 5% and are 18% wide, and rows
     * start at 17% and are 14% tall, so five of each end at 95% and 87%.
     */
    float firstx = 5.0f;
    float sizex = 18.0f;
    float firsty = 17.0f;
    float sizey = 14.0f;
    int mojipage = 0;
    /**
     * While true, the answer field and the enter button are visible. updateScreen passes this flag
     * to buttonON.
     */
    boolean mojion = true;
    /**
     * level picks the table set: 1 uses mondai001 and answer001 with katakana readings, and 2 uses
     * mondai002 and answer002 with English spellings. stage is the row number within that set.
     */
    int stage = 1;
    int level = 1;
    /**
     * Row count of the level's puzzle table. A stage above this count sends the player back to the
     * select screen.
     */
    int mondailength = 0;
    int interpoint = 0;
    /**
     * Scratch for each query string and its result rows. Every executeSQL call in initialize
     * overwrites both.
     */
    String sql;
    ArrayList<String[]> dbdata;
    SharedPreferences data;
    SharedPreferences.Editor editor;
    /**
     * Reused on every touch to receive the visible window frame, so no new Rect is made per event.
     */
    Rect r = new Rect();
    /**
     * Built in initialize only while it is still null, so later calls on the same fragment keep
     * the same helper.
     */
    private DBHelper helper;
    private int DBversion;
    private TextView title01, remain01, remain02, remain03, remain04, remain05;
    private TextView mondai01, mondai02, mondai03, mondai04, mondai05;
    private TextView mondai06, mondai07, mondai08, mondai09, mondai10;
    private TextView mondai11, mondai12, mondai13, mondai14, mondai15;
    private TextView mondai16, mondai17, mondai18, mondai19, mondai20;
    private TextView mondai21, mondai22, mondai23, mondai24, mondai25;
    private Button other01, other02;
    private Button enter01;
    private EditText input01;
    private InputMethodManager inputMethodManager;
    private ImageView marubatsu;

    /**
     * Inflates the game layout and attaches one touch listener to its root that turns down, move
     * and up events into a cell selection. The listener returns true for every event, including
     * ignored ones, which keeps the move and up events of a gesture coming to it after the down.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);
        // Viewの土台を作る
        // 土台の大きさはContainerのサイズになる(画面ぴったりのサイズになる)
        View player = inflater.inflate(R.layout.fragment_game001, container, false);
        // タッチ（アクティブ）の処理をここで行う
        player.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // キーボードが出ている時は実行させないため、rootViewと表示領域の高さの差を比較
                view2 = getView();
                view2.getWindowVisibleDisplayFrame(r);
                // This is the height of the window hidden behind other layers, and a touch is
                // handled only while it stays under 150 scaled pixels, which is how the open
                // keyboard is detected. For example, a 2400-pixel root with a 1500-pixel visible
                // frame at scaled density 3 gives 300, so the grid ignores the touch.
                int height_parent = view2.getRootView().getHeight() - r.height();
                float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
                if (height_parent / scaledDensity < 150) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            start_x = event.getX();
                            start_y = event.getY();
                            // checkTap first runs against the old selection and may append to it,
                            // but the reset below throws that away and keeps only the tapped cell.
                            // A down on an empty cell or outside the grid returns "" and leaves
                            // the previous selection and its colours as they were.
                            String tapmojis = checkTap(start_x, start_y);
                            if (tapmojis.length() > 0) {
                                // 各変数をすべて初期化した後、文字のテーマカラーを更新して変数を更新、画面更新
                                youranswer = "";
                                youranswer2 = "";
                                youranswer3 = "";
                                // changecolor gives every cell the plain background, even cells
                                // without a letter. The updateScreen call below repaints those
                                // empty cells, and because youranswer is no longer empty it leaves
                                // the tapped cell highlighted.
                                for (int ii = 1; ii < 26; ii++) {
                                    changecolor(ii, false);
                                }
                                changecolor(Integer.parseInt(tapmojis), true);
                                youranswer = youranswer + tapmojis;
                                // Hides the answer row while a new word is being dragged out.
                                mojion = false;
                                updateScreen();
                            }
                            break;
                        // Each move goes through checkTap, which appends the cell under the finger
                        // only if that cell continues the selection under its rules. The returned
                        // number is not used here.
                        case MotionEvent.ACTION_MOVE:
                            start_x = event.getX();
                            start_y = event.getY();
                            checkTap(start_x, start_y);
                            break;
                        case MotionEvent.ACTION_UP:  // マスから手を離した場合の処理
                            // Only a non-empty selection opens the answer field. The field stays
                            // hidden if the drag never reached a cell with a letter.
                            if (!youranswer.isEmpty()) {
                                // 選択処理を終了し、回答の入力画面にする
                                mojion = true;
                                youranswer3 = "";
                                // Cell n maps to column (n-1)%5 and depth (n-1)/5 from the bottom.
                                // For youranswer "2116", cell 21 gives mondai[0] at depth 4 and
                                // cell 16 gives mondai[0] at depth 3, so youranswer3 reads from
                                // top to bottom in selection order.
                                for (int ii = 0; ii < youranswer.length() / 2; ii++) {
                                    // 番号をマスbuttonの文字に変換
                                    int mojistart = Integer.parseInt(youranswer.substring(ii * 2, ii * 2 + 2));
                                    youranswer3 = youranswer3 + mondai[(mojistart - 1) % 5].substring((mojistart - 1) / 5, (mojistart - 1) / 5 + 1);
                                }
                                updateScreen();
                                // The field is enabled and focused before the keyboard is toggled,
                                // so the keyboard that opens types into it.
                                input01.setFocusable(true);
                                input01.setFocusableInTouchMode(true);
                                input01.setEnabled(true);
                                input01.requestFocus();
                                // Hiding first puts the keyboard in a known closed state, so the
                                // toggle on the next line opens it rather than closing one that
                                // was already up.
                                inputMethodManager.hideSoftInputFromWindow(input01.getWindowToken(), 0);
                                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
                            }
                            break;
                    }
                }
                return true;
            }
        });
        return player;
    }
    /**
     * Reads the stage and the screen size from the arguments, binds the views, loads the stage
     * through initialize and then wires the back, hint, input and enter controls. initialize has
     * to come after the view lookups because it writes the title and repaints the grid.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Viewが生成された後に処理されるメソッド
        super.onViewCreated(view, savedInstanceState);
        // SelectFragmentからの情報を取得する
        Bundle arguments = getArguments();
        // The "game" array is {level, stage} and the "size" array is {width, height}. Both keys
        // must be present, because the arrays are indexed without checks.
        int[] args = arguments.getIntArray("game");
        // コンフィグ設定
        level = args[0];
        stage = args[1];
        // 画面サイズ情報を受け渡す
        args = arguments.getIntArray("size");
        size = args;
        // Every cell edge in checkTap is a fraction of these two numbers, so the size passed in
        // must be in the same pixel units as the root view's touch coordinates.
        full_width = args[0];
        full_height = args[1];
        // コンフィグを設定
        debug = Integer.parseInt(getString(R.string.debug));
        data = getActivity().getSharedPreferences("DataSave", Context.MODE_PRIVATE);
        editor = data.edit();
        // キーボード管理
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // buttonの設定
        remain01 = view.findViewById(R.id.remain01);
        remain02 = view.findViewById(R.id.remain02);
        remain03 = view.findViewById(R.id.remain03);
        remain04 = view.findViewById(R.id.remain04);
        remain05 = view.findViewById(R.id.remain05);
        mondai01 = view.findViewById(R.id.mondai01);
        mondai02 = view.findViewById(R.id.mondai02);
        mondai03 = view.findViewById(R.id.mondai03);
        mondai04 = view.findViewById(R.id.mondai04);
        mondai05 = view.findViewById(R.id.mondai05);
        mondai06 = view.findViewById(R.id.mondai06);
        mondai07 = view.findViewById(R.id.mondai07);
        mondai08 = view.findViewById(R.id.mondai08);
        mondai09 = view.findViewById(R.id.mondai09);
        mondai10 = view.findViewById(R.id.mondai10);
        mondai11 = view.findViewById(R.id.mondai11);
        mondai12 = view.findViewById(R.id.mondai12);
        mondai13 = view.findViewById(R.id.mondai13);
        mondai14 = view.findViewById(R.id.mondai14);
        mondai15 = view.findViewById(R.id.mondai15);
        mondai16 = view.findViewById(R.id.mondai16);
        mondai17 = view.findViewById(R.id.mondai17);
        mondai18 = view.findViewById(R.id.mondai18);
        mondai19 = view.findViewById(R.id.mondai19);
        mondai20 = view.findViewById(R.id.mondai20);
        mondai21 = view.findViewById(R.id.mondai21);
        mondai22 = view.findViewById(R.id.mondai22);
        mondai23 = view.findViewById(R.id.mondai23);
        mondai24 = view.findViewById(R.id.mondai24);
        mondai25 = view.findViewById(R.id.mondai25);
        title01 = view.findViewById(R.id.title01);
        other01 = view.findViewById(R.id.other01);
        other02 = view.findViewById(R.id.other02);
        enter01 = view.findViewById(R.id.enter01);
        input01 = view.findViewById(R.id.input01);
        marubatsu = view.findViewById(R.id.marubatsu);

        // 初期化処理
        initialize();

        // Back button. It asks for confirmation first; the positive button switches the activity
        // to the select screen with 0, and the neutral button only closes the dialog.
        other01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog = new AlertDialog.Builder(getActivity())
                        // アラートダイアログのタイトルを設定します
                        .setTitle("確認")
                        // アラートダイアログのメッセージを設定します
                        .setMessage("選択画面に戻りますか？")
                        .setNeutralButton("キャンセル", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        })
                        // アラートダイアログの肯定ボタンがクリックされた時に呼び出されるコールバックリスナーを登録します
                        .setPositiveButton("選択画面へ", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                viewInterStitial(2);
                                // 以下の処理でこのクラスは消す事
                                Base001Activity baseActivity = (Base001Activity) getActivity();
                                // getActivity returns null once the fragment is detached, and the
                                // screen switch is skipped in that case.
                                if (baseActivity != null) {
                                    // 選択画面の読み込み、0は初期等を示す
                                    baseActivity.setfragment("Select001", 0);
                                }
                                alertDialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        // Hint button. It shows the first hint word that can still be traced on the grid, together
        // with its reading, or a notice when no such word is left.
        other02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ここで取得する変数hintはlist(全データ)ではないので要注意
                message = getHint();
                if (message.isEmpty()) {
                    message = "消せる文字がありません。";
                }
                alertDialog = new AlertDialog.Builder(getActivity())
                        // アラートダイアログのタイトルを設定します
                        .setTitle("ヒント")
                        // アラートダイアログのメッセージを設定します
                        .setMessage(message)
                        // アラートダイアログの肯定ボタンがクリックされた時に呼び出されるコールバックリスナーを登録します
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                viewInterStitial(1);
                                alertDialog.dismiss();
                                if (debug == 1 && !(message.contains("消せる文字がありません。"))) {
                                    // The hint text has the form word + " = " + reading, so the
                                    // part before the first space is the word and the part
                                    // starting three characters after that space is the reading.
                                    // For "ab = xy", flagi is 2, which gives "ab" and "xy". The
                                    // split holds only while the word itself has no space.
                                    int flagi = message.indexOf(" ");
                                    youranswer3 = message.substring(0, flagi);
                                    youranswer2 = message.substring(flagi + 3);
                                    checkAnswer();
                                }
                                // The cells picked by getHint are cleared here, and the input
                                // hides, so the hint never leaves a selection behind.
                                youranswer = "";
                                mojion = false;
                                updateScreen();
                            }
                        })
                        .show();
            }
        });
        // The runnable is posted on the main looper and calls Base001Activity.scrolldown 400 ms
        // after the field gains focus. Losing focus does nothing. getActivity is not checked here,
        // so the fragment is expected to still be attached when the delay ends.
        input01.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Base001Activity baseActivity = (Base001Activity) getActivity();
                            baseActivity.scrolldown();
                        }
                    }, 400);   //0.4秒後

                }
            }
            });
        // Every edit of the field calls scrolldown, including the setText("") after each answer.
        // Only onTextChanged has a body.
        input01.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Base001Activity baseActivity = (Base001Activity) getActivity();
                baseActivity.scrolldown();
            }
        });
        // Consuming the Enter key-down closes the keyboard and stops the key from reaching the
        // field. Answers are submitted only through the enter button.
        input01.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    inputMethodManager.hideSoftInputFromWindow(input01.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        // The confirmation shows the lowercased text and its length, so "Cat" appears as cat(3文字).
        // The same lowercasing is applied when the answer is taken on OK. After checkAnswer the
        // field is cleared and the screen redrawn, whether the answer was right or wrong.
        enter01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                message = "回答「" + input01.getText().toString().toLowerCase() + "(" + input01.getText().toString().length() + "文字)」\nでよろしいですか？";
                alertDialog = new AlertDialog.Builder(getActivity())
                        // アラートダイアログのタイトルを設定します
                        .setTitle("確認")
                        // アラートダイアログのメッセージを設定します
                        .setMessage(message)
                        // アラートダイアログの肯定ボタンがクリックされた時に呼び出されるコールバックリスナーを登録します
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                youranswer2 = input01.getText().toString().toLowerCase();
                                checkAnswer();
                                input01.setText("");
                                updateScreen();
                                alertDialog.dismiss();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Clears the selection and loads the current level and stage: the grid columns, the answer
     * words, the word list matched by prefix and, from that list, the hint pairs. It then paints
     * the grid and shows the task dialog. A level of 3 or more, or a stage beyond the table's row
     * count, sends the player to the select screen instead.
     */
    private void initialize() {
        youranswer = "";
        youranswer2 = "";
        youranswer3 = "";
        // バージョン番号を抽出
        DBversion = Integer.parseInt(getString(R.string.db_version));
        DBasset = getString(R.string.db_asset);
        DBinsert = getString(R.string.db_insert);
        // ヘルパーは画面遷移にかかわらず変更なし
        if (helper == null) helper = new DBHelper(getActivity().getApplicationContext(), DBversion, DBasset, DBinsert);
        mojipage = 0;
        mojion = false;
        hint.clear();

        // 問題の数を取得
        if (level == 1) {
            sql = "select count(*) from mondai001;";
            Log.d("sql>>>", sql);
            dbdata = helper.executeSQL(sql);
            mondailength = Integer.parseInt(dbdata.get(0)[0]);
        }
        else if (level == 2) {
            sql = "select count(*) from mondai002;";
            Log.d("sql>>>", sql);
            dbdata = helper.executeSQL(sql);
            mondailength = Integer.parseInt(dbdata.get(0)[0]);
        }

        // Both tests must pass before anything is loaded. Because stage is compared with the row
        // count, stages are expected to be numbered from 1 up to mondailength.
        if (level < 3 && mondailength >= stage) {
            if (level == 1) {
            // 出題リスト
            sql = "select list01,list02,list03,list04,list05 from mondai001 where number = " + stage + ";";
            dbdata = helper.executeSQL(sql);
            // The row's five columns become the grid columns. They are cloned so that the later
            // queries, which reuse dbdata, do not share this array.
            mondai = dbdata.get(0).clone();

            // 解答リスト
            sql = "select * from answer001 where number = " + stage + ";";
            dbdata = helper.executeSQL(sql);
            int dbdatanum = 0;
            // 0番はnumber、１から値は入っているはず
            for (int i = 0; i < dbdata.get(0).length; i++) if (!dbdata.get(0)[i].isEmpty()) dbdatanum++;
            // dbdatanum counts the non-empty columns including number, and the copy then takes the
            // columns after number. A row {"3","p","w1","w2","",""} gives dbdatanum 4 and answer
            // {"p","w1","w2"}. The copy assumes the filled columns all come before the empty ones.
            answer = new String[dbdatanum -1];
            for (int i = 0; i < answer.length; i++) answer[i] = dbdata.get(0)[i + 1];
            title01.setText("「" + answer[0] + "」から始まる英語");

            // 前方一致用list
            sql = "select yomi,sound from word where sound like '" + answer[0] + "%';";
            dbdata = helper.executeSQL(sql);
            list = new String[dbdata.size()][2];
            for (int i = 0; i < dbdata.size(); i++) {
                list[i] = dbdata.get(i).clone();
            }
            }
            else if (level == 2) {
                // 出題リスト
                sql = "select list01,list02,list03,list04,list05 from mondai002 where number = " + stage + ";";
                dbdata = helper.executeSQL(sql);
                mondai = dbdata.get(0).clone();

                // 解答リスト
                sql = "select * from answer002 where number = " + stage + ";";
                dbdata = helper.executeSQL(sql);
                int dbdatanum = 0;
                // 0番はnumber、１から値は入っているはず
                for (int i = 0; i < dbdata.get(0).length; i++) if (!dbdata.get(0)[i].isEmpty()) dbdatanum++;
                answer = new String[dbdatanum -1];
                for (int i = 0; i < answer.length; i++) answer[i] = dbdata.get(0)[i + 1];
                title01.setText("「" + answer[0] + "」から始まる英語");

                // 前方一致用list ※小文字に変更して検索
                sql = "select yomi,english from word where english like '" + answer[0].toLowerCase() + "%';";
                dbdata = helper.executeSQL(sql);
                list = new String[dbdata.size()][2];
                for (int i = 0; i < dbdata.size(); i++) {
                    list[i] = dbdata.get(i).clone();
                }
            }

            // 前方一致用list → (ヒントに使用できる英単語を精査する）
            for (int i = 1; i < answer.length; i++) {
                for (int j = 0; j < list.length; j++) {
                    if (list[j][0].equals(answer[i])) {
                       hint.add(list[j].clone());
                       break;
                    }
                }
            }
            // The grid is painted before the task dialog opens, so the letters show behind it.
            updateScreen();
            alertDialog = new AlertDialog.Builder(getActivity())
                    // アラートダイアログのタイトルを設定します
                    .setTitle("問題")
                    // アラートダイアログのメッセージを設定します
                    .setMessage("英語に訳すと「" + answer[0] + "」が先頭となる言葉を消しなさい")
                    // アラートダイアログの肯定ボタンがクリックされた時に呼び出されるコールバックリスナーを登録します
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    })
                    .show();

        }
        else
        {
            // 選択画面に戻る
            Base001Activity baseActivity = (Base001Activity) getActivity();
            // Same null guard as the back button: the switch is skipped when the fragment is
            // detached.
            if (baseActivity != null) {
                // 選択画面の読み込み、0は初期等を示す
                baseActivity.setfragment("Select001",0);
            }
        }
    }

    /**
     * Redraws the screen from the current state: input visibility from mojion, the input's hint
     * text, each column's hidden count and the 25 visible letters. A cell with a letter gets the
     * plain background only while nothing is selected, so a highlight made by changecolor survives
     * this call. A cell without a letter always gets the empty background.
     */
    private void updateScreen() {
        // インフォメーション画面の表示
        buttonON(mojion);
        // 回答の一部を表すキーワードを提示
        input01.setHint("");
        for (int ii = 0; ii < hint.size(); ii++) {
            if (youranswer3.equals(hint.get(ii)[0])) {
                if (level == 1) {
                    input01.setHint("カタカナ残" + hint.get(ii)[1].length() + "文字");
                }
                else if (level == 2) {
                    input01.setHint("アルファベット残" + hint.get(ii)[1].length() + "字");
                }
            }
        }
        // 残り文字数
        if (mondai[0].length() >= 5) remain01.setText("残：" + (mondai[0].length() - 5));
        else remain01.setText("残：0");
        if (mondai[1].length() >= 5) remain02.setText("残：" + (mondai[1].length() - 5));
        else remain02.setText("残：0");
        if (mondai[2].length() >= 5) remain03.setText("残：" + (mondai[2].length() - 5));
        else remain03.setText("残：0");
        if (mondai[3].length() >= 5) remain04.setText("残：" + (mondai[3].length() - 5));
        else remain04.setText("残：0");
        if (mondai[4].length() >= 5) remain05.setText("残：" + (mondai[4].length() - 5));
        else remain05.setText("残：0");
        // 個々の文字を判定し反映させる（各列の先頭文字が最下段）
        if (mondai[0].length() >= 1) {
            mondai21.setText(mondai[0].substring(0,1));
            if (youranswer.isEmpty()) mondai21.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai21.setText("");
            mondai21.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[0].length() >= 2) {
            mondai16.setText(mondai[0].substring(1,2));
            if (youranswer.isEmpty()) mondai16.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai16.setText("");
            mondai16.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[0].length() >= 3) {
            mondai11.setText(mondai[0].substring(2,3));
            if (youranswer.isEmpty()) mondai11.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai11.setText("");
            mondai11.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[0].length() >= 4) {
            mondai06.setText(mondai[0].substring(3,4));
            if (youranswer.isEmpty()) mondai06.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai06.setText("");
            mondai06.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[0].length() >= 5) {
            mondai01.setText(mondai[0].substring(4,5));
            if (youranswer.isEmpty()) mondai01.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai01.setText("");
            mondai01.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[1].length() >= 1) {
            mondai22.setText(mondai[1].substring(0,1));
            if (youranswer.isEmpty()) mondai22.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai22.setText("");
            mondai22.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[1].length() >= 2) {
            mondai17.setText(mondai[1].substring(1,2));
            if (youranswer.isEmpty()) mondai17.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai17.setText("");
            mondai17.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[1].length() >= 3) {
            mondai12.setText(mondai[1].substring(2,3));
            if (youranswer.isEmpty()) mondai12.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai12.setText("");
            mondai12.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[1].length() >= 4) {
            mondai07.setText(mondai[1].substring(3,4));
            if (youranswer.isEmpty()) mondai07.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai07.setText("");
            mondai07.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[1].length() >= 5) {
            mondai02.setText(mondai[1].substring(4,5));
            if (youranswer.isEmpty()) mondai02.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai02.setText("");
            mondai02.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[2].length() >= 1) {
            mondai23.setText(mondai[2].substring(0,1));
            if (youranswer.isEmpty()) mondai23.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai23.setText("");
            mondai23.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[2].length() >= 2) {
            mondai18.setText(mondai[2].substring(1,2));
            if (youranswer.isEmpty()) mondai18.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai18.setText("");
            mondai18.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[2].length() >= 3) {
            mondai13.setText(mondai[2].substring(2,3));
            if (youranswer.isEmpty()) mondai13.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai13.setText("");
            mondai13.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[2].length() >= 4) {
            mondai08.setText(mondai[2].substring(3,4));
            if (youranswer.isEmpty()) mondai08.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai08.setText("");
            mondai08.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[2].length() >= 5) {
            mondai03.setText(mondai[2].substring(4,5));
            if (youranswer.isEmpty()) mondai03.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai03.setText("");
            mondai03.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[3].length() >= 1) {
            mondai24.setText(mondai[3].substring(0,1));
            if (youranswer.isEmpty()) mondai24.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai24.setText("");
            mondai24.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[3].length() >= 2) {
            mondai19.setText(mondai[3].substring(1,2));
            if (youranswer.isEmpty()) mondai19.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai19.setText("");
            mondai19.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[3].length() >= 3) {
            mondai14.setText(mondai[3].substring(2,3));
            if (youranswer.isEmpty()) mondai14.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai14.setText("");
            mondai14.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[3].length() >= 4) {
            mondai09.setText(mondai[3].substring(3,4));
            if (youranswer.isEmpty()) mondai09.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai09.setText("");
            mondai09.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[3].length() >= 5) {
            mondai04.setText(mondai[3].substring(4,5));
            if (youranswer.isEmpty()) mondai04.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai04.setText("");
            mondai04.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[4].length() >= 1) {
            mondai25.setText(mondai[4].substring(0,1));
            if (youranswer.isEmpty()) mondai25.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai25.setText("");
            mondai25.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[4].length() >= 2) {
            mondai20.setText(mondai[4].substring(1,2));
            if (youranswer.isEmpty()) mondai20.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai20.setText("");
            mondai20.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[4].length() >= 3) {
            mondai15.setText(mondai[4].substring(2,3));
            if (youranswer.isEmpty()) mondai15.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai15.setText("");
            mondai15.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[4].length() >= 4) {
            mondai10.setText(mondai[4].substring(3,4));
            if (youranswer.isEmpty()) mondai10.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai10.setText("");
            mondai10.setBackgroundResource(R.drawable.moji0003);
        }
        if (mondai[4].length() >= 5) {
            mondai05.setText(mondai[4].substring(4,5));
            if (youranswer.isEmpty()) mondai05.setBackgroundResource(R.drawable.moji0002);
        }
        else
        {
            mondai05.setText("");
            mondai05.setBackgroundResource(R.drawable.moji0003);
        }
    }

    /**
     * Finds the first hint word, in hint order, that can be traced on the grid as a straight run
     * of adjacent cells read left to right or top to bottom. It returns that word as word + " = "
     * + reading, or "" when no hint word fits. Only when a word is found does it write the run's
     * cell numbers into youranswer. Words longer than five characters have no branch below, so
     * they are never found.
     */
    private String getHint() {
        String messagereal = "";
        ArrayList<Integer> number01 = new ArrayList<>();
        ArrayList<Integer> number02 = new ArrayList<>();
        ArrayList<Integer> number03 = new ArrayList<>();
        ArrayList<Integer> number04 = new ArrayList<>();
        ArrayList<Integer> number05 = new ArrayList<>();
        String mozi1, mozi2, mozi3, mozi4, mozi5;
        int i, j, answerlength;
        for (i = 0; i < hint.size(); i++) {
            number01.clear();
            number02.clear();
            number03.clear();
            number04.clear();
            number05.clear();
            // Each hint word must have at least one character, because substring(0, 1) is taken
            // without a length check.
            mozi1 = hint.get(i)[0].substring(0, 1);
            // j runs over grid indexes 0 to 24, with column j%5 and depth j/5. The length test
            // skips positions above the top of a short column, so only real letters are collected.
            for (j = 0; j < 25; j++) {
                if (mondai[j % 5].length() >= j / 5 + 1 && mondai[j % 5].substring(j / 5, j / 5 + 1).equals(mozi1)) number01.add(j);
            }
            if (hint.get(i)[0].length() >= 2) {
                mozi2 = hint.get(i)[0].substring(1, 2);
                for (j = 0; j < 25; j++) {
                    if (mondai[j % 5].length() >= j / 5 + 1 && mondai[j % 5].substring(j / 5, j / 5 + 1).equals(mozi2)) number02.add(j);
                }
            }
            if (hint.get(i)[0].length() >= 3) {
                mozi3 = hint.get(i)[0].substring(2, 3);
                for (j = 0; j < 25; j++) {
                    if (mondai[j % 5].length() >= j / 5 + 1 && mondai[j % 5].substring(j / 5, j / 5 + 1).equals(mozi3)) number03.add(j);
                }
            }
            if (hint.get(i)[0].length() >= 4) {
                mozi4 = hint.get(i)[0].substring(3, 4);
                for (j = 0; j < 25; j++) {
                    if (mondai[j % 5].length() >= j / 5 + 1 && mondai[j % 5].substring(j / 5, j / 5 + 1).equals(mozi4)) number04.add(j);
                }
            }
            if (hint.get(i)[0].length() >= 5) {
                mozi5 = hint.get(i)[0].substring(4, 5);
                for (j = 0; j < 25; j++) {
                    if (mondai[j % 5].length() >= j / 5 + 1 && mondai[j % 5].substring(j / 5, j / 5 + 1).equals(mozi5)) number05.add(j);
                }
            }
            answerlength = hint.get(i)[0].length();
            // 文字列同士の隣接判定
            if (answerlength == 1) {
                if (!number01.isEmpty()) {
                    // %2s right-aligns the number in two places and the space is then replaced by
                    // 0, so index 5 becomes "06". These are the same two-digit cell numbers that
                    // checkTap produces.
                    youranswer = String.format("%2s", number01.get(0) + 1).replace(" ", "0");
                    return hint.get(i)[0] + " = " + hint.get(i)[1];
                }
            }
            else if (answerlength == 2)
            {
                for (j = 0; j < number01.size(); j++) {
                    for (int j2 = 0; j2 < number02.size(); j2++) {
                        // Index 5 followed by index 6 is a horizontal pair and yields "0607".
                        // Index 20 followed by index 15 is a vertical pair and yields "2116".
                        if ((number01.get(j) / 5 == number02.get(j2) / 5 && number01.get(j) == number02.get(j2) - 1) || (number01.get(j) % 5 == number02.get(j2) % 5 && number01.get(j) == number02.get(j2) + 5)) {
                            youranswer = String.format("%2s", number01.get(j) + 1).replace(" ", "0");
                            youranswer = youranswer + String.format("%2s", number02.get(j2) + 1).replace(" ", "0");
                            return hint.get(i)[0] + " = " + hint.get(i)[1];
                        }
                    }
                }
            }
            else if (answerlength == 3)
            {
                // The nested loops try every combination of candidate positions, so letters that
                // appear more than once on the grid are still handled. The first combination in
                // loop order that forms a straight run is the one returned.
                for (j = 0; j < number01.size(); j++) {
                    for (int j2 = 0; j2 < number02.size(); j2++) {
                        for (int j3 = 0; j3 < number03.size(); j3++) {
                            if ((number01.get(j) / 5 == number02.get(j2) / 5 && number02.get(j2) / 5 == number03.get(j3) / 5 && number01.get(j) == number02.get(j2) - 1 && number02.get(j2) == number03.get(j3) - 1)
                                    || (number01.get(j) % 5 == number02.get(j2) % 5 && number02.get(j2) % 5 == number03.get(j3) % 5 && number01.get(j) == number02.get(j2) + 5 && number02.get(j2) == number03.get(j3) + 5))  {
                                youranswer = String.format("%2s", number01.get(j) + 1).replace(" ", "0");
                                youranswer = youranswer + String.format("%2s", number02.get(j2) + 1).replace(" ", "0");
                                youranswer = youranswer + String.format("%2s", number03.get(j3) + 1).replace(" ", "0");
                                return hint.get(i)[0] + " = " + hint.get(i)[1];
                            }
                        }
                    }
                }
            }
            else if (answerlength == 4)
            {
                for (j = 0; j < number01.size(); j++) {
                    for (int j2 = 0; j2 < number02.size(); j2++) {
                        for (int j3 = 0; j3 < number03.size(); j3++) {
                            for (int j4 = 0; j4 < number04.size(); j4++) {
                                if ((number01.get(j) / 5 == number02.get(j2) / 5 && number02.get(j2) / 5 == number03.get(j3) / 5 && number03.get(j3) / 5 == number04.get(j4) / 5 && number01.get(j) == number02.get(j2) - 1 && number02.get(j2) == number03.get(j3) - 1 && number03.get(j3) == number04.get(j4) - 1)
                                        || (number01.get(j) % 5 == number02.get(j2) % 5 && number02.get(j2) % 5 == number03.get(j3) % 5 && number03.get(j3) % 5 == number04.get(j4) % 5 && number01.get(j) == number02.get(j2) + 5 && number02.get(j2) == number03.get(j3) + 5 && number03.get(j3) == number04.get(j4) + 5)) {
                                    youranswer = String.format("%2s", number01.get(j) + 1).replace(" ", "0");
                                    youranswer = youranswer + String.format("%2s", number02.get(j2) + 1).replace(" ", "0");
                                    youranswer = youranswer + String.format("%2s", number03.get(j3) + 1).replace(" ", "0");
                                    youranswer = youranswer + String.format("%2s", number04.get(j4) + 1).replace(" ", "0");
                                    return hint.get(i)[0] + " = " + hint.get(i)[1];
                                }
                            }
                        }
                    }
                }
            }
            else if (answerlength == 5)
            {
                for (j = 0; j < number01.size(); j++) {
                    for (int j2 = 0; j2 < number02.size(); j2++) {
                        for (int j3 = 0; j3 < number03.size(); j3++) {
                            for (int j4 = 0; j4 < number04.size(); j4++) {
                                for (int j5 = 0; j5 < number05.size(); j5++) {
                                    if ((number01.get(j) / 5 == number02.get(j2) / 5 && number02.get(j2) / 5 == number03.get(j3) / 5 && number03.get(j3) / 5 == number04.get(j4) / 5 && number04.get(j4) / 5 == number05.get(j5) / 5 && number01.get(j) == number02.get(j2) - 1 && number02.get(j2) == number03.get(j3) - 1 && number03.get(j3) == number04.get(j4) - 1 && number04.get(j4) == number05.get(j5) - 1)
                                            || (number01.get(j) % 5 == number02.get(j2) % 5 && number02.get(j2) % 5 == number03.get(j3) % 5 && number03.get(j3) % 5 == number04.get(j4) % 5 && number04.get(j4) % 5 == number05.get(j5) % 5 && number01.get(j) == number02.get(j2) + 5 && number02.get(j2) == number03.get(j3) + 5 && number03.get(j3) == number04.get(j4) + 5 && number04.get(j4) == number05.get(j5) + 5)) {
                                        youranswer = String.format("%2s", number01.get(j) + 1).replace(" ", "0");
                                        youranswer = youranswer + String.format("%2s", number02.get(j2) + 1).replace(" ", "0");
                                        youranswer = youranswer + String.format("%2s", number03.get(j3) + 1).replace(" ", "0");
                                        youranswer = youranswer + String.format("%2s", number04.get(j4) + 1).replace(" ", "0");
                                        youranswer = youranswer + String.format("%2s", number05.get(j5) + 1).replace(" ", "0");
                                        return hint.get(i)[0] + " = " + hint.get(i)[1];
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no hint word fits, with youranswer left as the caller had it.
        return messagereal;
    }

    /**
     * INVISIBLE hides the field and the button but keeps their space, so the layout around them
     * does not shift.
     */
    private void buttonON(boolean onoff) {
        if(onoff){
            input01.setVisibility(View.VISIBLE);
            enter01.setVisibility(View.VISIBLE);
        }else{
            input01.setVisibility(View.INVISIBLE);
            enter01.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Decides whether the typed reading youranswer2 belongs to the selected word youranswer3. On
     * success it erases the selected cells; in either case it flashes the mark image and then
     * tests whether the stage is over. Level 1 compares every variant of the typed katakana in
     * which a vowel, its small form and the long mark stand in for each other. Level 2 compares
     * the text exactly.
     */
    private void checkAnswer() {
        boolean correctonoff = false;
        // The initial array is replaced as soon as one character is processed. It survives only
        // when youranswer2 is empty, and then only its first slot is used, as the string buffer
        // below.
        String[] bankstock = {"ー","ー","ー","ー","ー","ー","ー","ー","ー","ー","ー","ー","ー","ー","ー","ー"};
        // 正答/誤答の識別
        int ii, ii2, bankstocklength = 1;
        ArrayList<String[]> youranswer_bank = new ArrayList<>();
        ArrayList<String> youranswer2_bank = new ArrayList<>();
        if (level == 1) {
            // 小書き文字・長音を同一視する候補を1文字ずつ作る
            for (ii = 0; ii < youranswer2.length(); ii++) {
                // Each typed character becomes the set it may stand for. A vowel or its small form
                // maps to both forms plus ー, and ヤ, ユ and ヨ do the same with their small forms. ー
                // maps to all ten vowel forms and itself, and any other character maps only to
                // itself.
                switch (youranswer2.substring(ii, ii + 1)) {
                    case "ア":
                    case "ァ":
                        bankstock = new String[]{"ア", "ァ", "ー"};
                        break;
                    case "イ":
                    case "ィ":
                        bankstock = new String[]{"イ", "ィ", "ー"};
                        break;
                    case "ウ":
                    case "ゥ":
                        bankstock = new String[]{"ウ", "ゥ", "ー"};
                        break;
                    case "エ":
                    case "ェ":
                        bankstock = new String[]{"エ", "ェ", "ー"};
                        break;
                    case "オ":
                    case "ォ":
                        bankstock = new String[]{"オ", "ォ", "ー"};
                        break;
                    case "ャ":
                    case "ヤ":
                        bankstock = new String[]{"ヤ", "ャ", "ー"};
                        break;
                    case "ュ":
                    case "ユ":
                        bankstock = new String[]{"ユ", "ュ", "ー"};
                        break;
                    case "ョ":
                    case "ヨ":
                        bankstock = new String[]{"ヨ", "ョ", "ー"};
                        break;
                    case "ー":
                        bankstock = new String[]{"ア", "ァ", "イ", "ィ", "ウ", "ゥ", "エ", "ェ", "オ", "ォ", "ー"};
                        break;
                    default:
                        bankstock = new String[]{youranswer2.substring(ii, ii + 1)};
                        break;
                }
                // arraylistにbankstockを変数として登録する方法
                youranswer_bank.add(bankstock.clone());
            }
            bankstocklength = 1;
            // 候補の組み合わせ総数を求める
            for (ii = 0; ii < youranswer_bank.size(); ii++) bankstocklength = bankstocklength * youranswer_bank.get(ii).length;
            for (ii2 = 0; ii2 < bankstocklength; ii2++) {
                // 文字列の組み立て
                int flag = ii2;
                // bankstockは再利用のため用途が違うのであえて別名を与えずに使う
                bankstock[0] = "";
                for (ii = youranswer_bank.size()-1; ii >= 0; ii--) {
                    bankstock[0] = youranswer_bank.get(ii)[flag % youranswer_bank.get(ii).length] + bankstock[0];
                    flag = flag / youranswer_bank.get(ii).length;
                }
                youranswer2_bank.add(bankstock[0]);
            }
            // 正答/誤答の識別
            for (ii = 0; ii < list.length; ii++) {
                for (ii2 = 0; ii2 < youranswer2_bank.size(); ii2++) {
                    if (youranswer3.equals(list[ii][0]) && youranswer2_bank.get(ii2).equals(list[ii][1])) correctonoff = true;
                }
            }
        }

        else if (level == 2) {
            // Exact comparison with the stored English. The typed text has already been lowercased
            // by the enter and debug paths.
            for (ii = 0; ii < list.length; ii++) {
                if (youranswer3.equals(list[ii][0]) && youranswer2.equals(list[ii][1])) correctonoff = true;
            }
        }

        if (correctonoff) {
            marubatsu.setImageResource(R.drawable.icon_maru);
            // Cells are removed in youranswer order. checkTap and getHint list a vertical word
            // with its top cell first, so each removal is above the cells still waiting and their
            // depths stay valid; a horizontal word has one cell per column. Removing cells 21 then
            // 16 from a column "abcdefg" drops index 4 to give "abcdfg", then index 3 to give
            // "abcfg".
            for (ii = 0; ii < youranswer.length() / 2; ii++) {
                int moji = Integer.parseInt(youranswer.substring(ii * 2, ii * 2 + 2)) - 1;
                mondai[moji % 5] = mondai[moji % 5].substring(0,moji / 5) +  mondai[moji % 5].substring(moji / 5 + 1);
            }
            mojion = false;
            mojipage = 1;
            for (ii = 1; ii < 26; ii++) changecolor(ii, false);
            youranswer = "";
            youranswer2 = "";
            youranswer3 = "";
        }
        else
        {
            marubatsu.setImageResource(R.drawable.icon_batsu);
        }
        marubatsu.setVisibility(View.VISIBLE);
        // A new Handler posts the hide 500 ms later on the main looper, so the mark shows briefly
        // after every answer, right or wrong.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                marubatsu.setVisibility(View.INVISIBLE);
            }
        }, 500);   //0.5秒後

        // The typed answer is cleared whether or not it was correct. youranswer3 is kept after a
        // wrong answer, and so is youranswer, which the stuck test's getHint call overwrites.
        youranswer2 = "";
        // getHint in the stuck test below can overwrite youranswer, so the selection is saved
        // here.
        String traced = youranswer;
        // 全正解or残答判定
        if (mondai[0].length() == 0 && mondai[1].length() == 0 && mondai[2].length() == 0 && mondai[3].length() == 0 && mondai[4].length() == 0) {
            viewInterStitial(2);
            int[] send = {level, stage, 0};
            // 以下の処理でこのクラスは消す事
            Base001Activity baseActivity = (Base001Activity) getActivity();
            if (baseActivity != null) {
                // 結果画面の読み込み
                baseActivity.setfragment("Result001",send);
            }
        }
        else if (getHint().isEmpty()) {
            viewInterStitial(2);
            int[] send = {level, stage, 1};
            // 以下の処理でこのクラスは消す事
            Base001Activity baseActivity = (Base001Activity) getActivity();
            if (baseActivity != null) {
                // 結果画面の読み込み
                baseActivity.setfragment("Result001",send);
            }
        }
        // Restores the selection that getHint may have replaced. After a correct answer this puts
        // back the empty string.
        youranswer = traced;
        // キーボードクローズ
        inputMethodManager.hideSoftInputFromWindow(input01.getWindowToken(), 0);
    }

    /**
     * Maps a touch point to the two-digit number of the grid cell under it, or to "" when the
     * point is outside the grid or the cell has no letter. It then tries to add that cell to
     * youranswer, and returns the number whether or not the cell was added.
     */
    private String checkTap(float sx, float sy) {
        // タップ位置から該当するマスの番号を判定する（文字のないマスは""）
        final String flag;
        // Each cell edge is the percentage of full_width or full_height. With full_width 1080,
        // column 0 spans x 54..248.4. With full_height 1632, the top row spans y 277.44..505.92.
        // A point on a shared edge goes to the earlier branch.
        if (sx >= (full_width / 100) * (firstx + sizex*0.0f) && sx <= (full_width / 100) * (firstx + sizex*1.0f) && sy >= (full_height / 100) * (firsty + sizey*0.0f) && sy <= (full_height / 100) * (firsty + sizey*1.0f)) {
            // A cell counts only if its column is tall enough to reach it: the top screen row
            // needs five characters and the bottom row needs one. Cell 21 with a four-character
            // mondai[0] returns "".
            flag = mondai[0].length() >= 5 ? "21" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*1.0f) && sx <= (full_width / 100) * (firstx + sizex*2.0f) && sy >= (full_height / 100) * (firsty + sizey*0.0f) && sy <= (full_height / 100) * (firsty + sizey*1.0f)) {
            flag = mondai[1].length() >= 5 ? "22" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*2.0f) && sx <= (full_width / 100) * (firstx + sizex*3.0f) && sy >= (full_height / 100) * (firsty + sizey*0.0f) && sy <= (full_height / 100) * (firsty + sizey*1.0f)) {
            flag = mondai[2].length() >= 5 ? "23" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*3.0f) && sx <= (full_width / 100) * (firstx + sizex*4.0f) && sy >= (full_height / 100) * (firsty + sizey*0.0f) && sy <= (full_height / 100) * (firsty + sizey*1.0f)) {
            flag = mondai[3].length() >= 5 ? "24" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*4.0f) && sx <= (full_width / 100) * (firstx + sizex*5.0f) && sy >= (full_height / 100) * (firsty + sizey*0.0f) && sy <= (full_height / 100) * (firsty + sizey*1.0f)) {
            flag = mondai[4].length() >= 5 ? "25" : "";

        }
        else if (sx >= (full_width / 100) * (firstx + sizex*0.0f) && sx <= (full_width / 100) * (firstx + sizex*1.0f) && sy >= (full_height / 100) * (firsty + sizey*1.0f) && sy <= (full_height / 100) * (firsty + sizey*2.0f)) {
            flag = mondai[0].length() >= 4 ? "16" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*1.0f) && sx <= (full_width / 100) * (firstx + sizex*2.0f) && sy >= (full_height / 100) * (firsty + sizey*1.0f) && sy <= (full_height / 100) * (firsty + sizey*2.0f)) {
            flag = mondai[1].length() >= 4 ? "17" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*2.0f) && sx <= (full_width / 100) * (firstx + sizex*3.0f) && sy >= (full_height / 100) * (firsty + sizey*1.0f) && sy <= (full_height / 100) * (firsty + sizey*2.0f)) {
            flag = mondai[2].length() >= 4 ? "18" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*3.0f) && sx <= (full_width / 100) * (firstx + sizex*4.0f) && sy >= (full_height / 100) * (firsty + sizey*1.0f) && sy <= (full_height / 100) * (firsty + sizey*2.0f)) {
            flag = mondai[3].length() >= 4 ? "19" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*4.0f) && sx <= (full_width / 100) * (firstx + sizex*5.0f) && sy >= (full_height / 100) * (firsty + sizey*1.0f) && sy <= (full_height / 100) * (firsty + sizey*2.0f)) {
            flag = mondai[4].length() >= 4 ? "20" : "";

        }
        else if (sx >= (full_width / 100) * (firstx + sizex*0.0f) && sx <= (full_width / 100) * (firstx + sizex*1.0f) && sy >= (full_height / 100) * (firsty + sizey*2.0f) && sy <= (full_height / 100) * (firsty + sizey*3.0f)) {
            flag = mondai[0].length() >= 3 ? "11" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*1.0f) && sx <= (full_width / 100) * (firstx + sizex*2.0f) && sy >= (full_height / 100) * (firsty + sizey*2.0f) && sy <= (full_height / 100) * (firsty + sizey*3.0f)) {
            flag = mondai[1].length() >= 3 ? "12" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*2.0f) && sx <= (full_width / 100) * (firstx + sizex*3.0f) && sy >= (full_height / 100) * (firsty + sizey*2.0f) && sy <= (full_height / 100) * (firsty + sizey*3.0f)) {
            flag = mondai[2].length() >= 3 ? "13" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*3.0f) && sx <= (full_width / 100) * (firstx + sizex*4.0f) && sy >= (full_height / 100) * (firsty + sizey*2.0f) && sy <= (full_height / 100) * (firsty + sizey*3.0f)) {
            flag = mondai[3].length() >= 3 ? "14" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*4.0f) && sx <= (full_width / 100) * (firstx + sizex*5.0f) && sy >= (full_height / 100) * (firsty + sizey*2.0f) && sy <= (full_height / 100) * (firsty + sizey*3.0f)) {
            flag = mondai[4].length() >= 3 ? "15" : "";

        }
        else if (sx >= (full_width / 100) * (firstx + sizex*0.0f) && sx <= (full_width / 100) * (firstx + sizex*1.0f) && sy >= (full_height / 100) * (firsty + sizey*3.0f) && sy <= (full_height / 100) * (firsty + sizey*4.0f)) {
            flag = mondai[0].length() >= 2 ? "06" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*1.0f) && sx <= (full_width / 100) * (firstx + sizex*2.0f) && sy >= (full_height / 100) * (firsty + sizey*3.0f) && sy <= (full_height / 100) * (firsty + sizey*4.0f)) {
            flag = mondai[1].length() >= 2 ? "07" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*2.0f) && sx <= (full_width / 100) * (firstx + sizex*3.0f) && sy >= (full_height / 100) * (firsty + sizey*3.0f) && sy <= (full_height / 100) * (firsty + sizey*4.0f)) {
            flag = mondai[2].length() >= 2 ? "08" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*3.0f) && sx <= (full_width / 100) * (firstx + sizex*4.0f) && sy >= (full_height / 100) * (firsty + sizey*3.0f) && sy <= (full_height / 100) * (firsty + sizey*4.0f)) {
            flag = mondai[3].length() >= 2 ? "09" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*4.0f) && sx <= (full_width / 100) * (firstx + sizex*5.0f) && sy >= (full_height / 100) * (firsty + sizey*3.0f) && sy <= (full_height / 100) * (firsty + sizey*4.0f)) {
            flag = mondai[4].length() >= 2 ? "10" : "";

        }
        else if (sx >= (full_width / 100) * (firstx + sizex*0.0f) && sx <= (full_width / 100) * (firstx + sizex*1.0f) && sy >= (full_height / 100) * (firsty + sizey*4.0f) && sy <= (full_height / 100) * (firsty + sizey*5.0f)) {
            flag = mondai[0].length() >= 1 ? "01" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*1.0f) && sx <= (full_width / 100) * (firstx + sizex*2.0f) && sy >= (full_height / 100) * (firsty + sizey*4.0f) && sy <= (full_height / 100) * (firsty + sizey*5.0f)) {
            flag = mondai[1].length() >= 1 ? "02" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*2.0f) && sx <= (full_width / 100) * (firstx + sizex*3.0f) && sy >= (full_height / 100) * (firsty + sizey*4.0f) && sy <= (full_height / 100) * (firsty + sizey*5.0f)) {
            flag = mondai[2].length() >= 1 ? "03" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*3.0f) && sx <= (full_width / 100) * (firstx + sizex*4.0f) && sy >= (full_height / 100) * (firsty + sizey*4.0f) && sy <= (full_height / 100) * (firsty + sizey*5.0f)) {
            flag = mondai[3].length() >= 1 ? "04" : "";
        } else if (sx >= (full_width / 100) * (firstx + sizex*4.0f) && sx <= (full_width / 100) * (firstx + sizex*5.0f) && sy >= (full_height / 100) * (firsty + sizey*4.0f) && sy <= (full_height / 100) * (firsty + sizey*5.0f) && mondai[4].length() >= 1) {
            // Here the letter test sits in the condition itself. A tap on an empty cell 05 falls
            // through to the final else and still yields "".
            flag = "05";
        } else {
            flag = "";
        }
        // ドラック移動時の選択マス判定ロジック
        if (youranswer.length() == 0) {
            youranswer = youranswer + flag;
            if (flag.length() != 0) changecolor(Integer.parseInt(flag), true);
        } else {
            // 既に選択済みのマスは追加しない
            if (youranswer.contains(flag)) {
                for(int i = 0; i < youranswer.length() / 2; i++){
                    if (youranswer.substring(i * 2, i * 2 + 2).contains(flag)) return flag;
                }
            }
            boolean onoff = true;
            // A new cell is accepted only if every cell already selected lies to its left in the
            // same row, or above it in the same column. For example, cell 07 accepts only 06
            // (left) or 12, 17 and 22 (above). The first column (01, 06, 11, 16, 21) has no cell to
            // its left, so it accepts only cells above it in that column. Cells in between do not
            // have to be selected.
            switch (flag) {
                case "01":
                case "06":
                case "11":
                case "16":
                case "21":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        // Every selected cell must be in the first column (cell % 5 == 1) and
                        // higher up (a larger number). Selection "21" followed by flag "06"
                        // passes, because 21 % 5 is 1 and 21 > 6. Selection "16" followed by flag
                        // "21" is refused, because 16 <= 21.
                        if (cell % 5 != 1 || cell <= Integer.parseInt(flag)) {
                            onoff = false;
                        }
                    }
                    break;
                case "02":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        // For the other columns the allowed cells are listed out. For 02 they are
                        // 01 to its left and 07, 12, 17 and 22 above it. Any selected cell outside
                        // the list refuses the new cell.
                        if (cell != 1 && cell != 7 && cell != 12 && cell != 17 && cell != 22) {
                            onoff = false;
                        }
                    }
                    break;
                case "03":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 1 && cell != 2 && cell != 8 && cell != 13 && cell != 18 && cell != 23) {
                            onoff = false;
                        }
                    }
                    break;
                case "04":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 1 && cell != 2 && cell != 3 && cell != 9 && cell != 14 && cell != 19 && cell != 24) {
                            onoff = false;
                        }
                    }
                    break;
                case "05":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 1 && cell != 2 && cell != 3 && cell != 4 && cell != 10 && cell != 15 && cell != 20 && cell != 25) {
                            onoff = false;
                        }
                    }
                    break;
                case "07":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 6 && cell != 12 && cell != 17 && cell != 22) {
                            onoff = false;
                        }
                    }
                    break;
                case "08":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 6 && cell != 7 && cell != 13 && cell != 18 && cell != 23) {
                            onoff = false;
                        }
                    }
                    break;
                case "09":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 6 && cell != 7 && cell != 8 && cell != 14 && cell != 19 && cell != 24) {
                            onoff = false;
                        }
                    }
                    break;
                case "10":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 6 && cell != 7 && cell != 8 && cell != 9 && cell != 15 && cell != 20 && cell != 25) {
                            onoff = false;
                        }
                    }
                    break;
                case "12":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 11 && cell != 17 && cell != 22) {
                            onoff = false;
                        }
                    }
                    break;
                case "13":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 11 && cell != 12 && cell != 18 && cell != 23) {
                            onoff = false;
                        }
                    }
                    break;
                case "14":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 11 && cell != 12 && cell != 13 && cell != 19 && cell != 24) {
                            onoff = false;
                        }
                    }
                    break;
                case "15":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 11 && cell != 12 && cell != 13 && cell != 14 && cell != 20 && cell != 25) {
                            onoff = false;
                        }
                    }
                    break;
                case "17":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 16 && cell != 22) {
                            onoff = false;
                        }
                    }
                    break;
                case "18":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 16 && cell != 17 && cell != 23) {
                            onoff = false;
                        }
                    }
                    break;
                case "19":

                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 16 && cell != 17 && cell != 18 && cell != 24) {
                            onoff = false;
                        }
                    }
                    break;
                case "20":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 16 && cell != 17 && cell != 18 && cell != 19 && cell != 25) {
                            onoff = false;
                        }
                    }
                    break;
                case "22":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 21) {
                            onoff = false;
                        }
                    }
                    break;
                case "23":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 21 && cell != 22) {
                            onoff = false;
                        }
                    }
                    break;
                case "24":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 21 && cell != 22 && cell != 23) {
                            onoff = false;
                        }
                    }
                    break;
                case "25":
                    for (int K1 = 0; K1 < youranswer.length() / 2; K1++) {
                        int cell = Integer.parseInt(youranswer.substring(K1 * 2, K1 * 2 + 2));
                        if (cell != 21 && cell != 22 && cell != 23 && cell != 24) {
                            onoff = false;
                        }
                    }
                    break;
                default:
                    break;
            }
            // A refused cell is neither added nor coloured, but its number is still returned to
            // the caller.
            if(onoff){
                youranswer = youranswer + flag;
                changecolor(Integer.parseInt(flag), true);
            }
        }
        return flag;
    }

    /**
     * Paints one cell: true gives the selected background moji0001 and false the plain moji0002.
     * Cell numbers count from the bottom row while the view names count from the top, so cell 1 is
     * mondai21 and cell 21 is mondai01. Numbers outside 1 to 25 change nothing.
     */
    private void changecolor(int cell, boolean flag) {
        switch (cell) {
            case 1:if(flag){mondai21.setBackgroundResource(R.drawable.moji0001);}else{mondai21.setBackgroundResource(R.drawable.moji0002);}break;
            case 2:if(flag){mondai22.setBackgroundResource(R.drawable.moji0001);}else{mondai22.setBackgroundResource(R.drawable.moji0002);}break;
            case 3:if(flag){mondai23.setBackgroundResource(R.drawable.moji0001);}else{mondai23.setBackgroundResource(R.drawable.moji0002);}break;
            case 4:if(flag){mondai24.setBackgroundResource(R.drawable.moji0001);}else{mondai24.setBackgroundResource(R.drawable.moji0002);}break;
            case 5:if(flag){mondai25.setBackgroundResource(R.drawable.moji0001);}else{mondai25.setBackgroundResource(R.drawable.moji0002);}break;
            case 6:if(flag){mondai16.setBackgroundResource(R.drawable.moji0001);}else{mondai16.setBackgroundResource(R.drawable.moji0002);}break;
            case 7:if(flag){mondai17.setBackgroundResource(R.drawable.moji0001);}else{mondai17.setBackgroundResource(R.drawable.moji0002);}break;
            case 8:if(flag){mondai18.setBackgroundResource(R.drawable.moji0001);}else{mondai18.setBackgroundResource(R.drawable.moji0002);}break;
            case 9:if(flag){mondai19.setBackgroundResource(R.drawable.moji0001);}else{mondai19.setBackgroundResource(R.drawable.moji0002);}break;
            case 10:if(flag){mondai20.setBackgroundResource(R.drawable.moji0001);}else{mondai20.setBackgroundResource(R.drawable.moji0002);}break;
            case 11:if(flag){mondai11.setBackgroundResource(R.drawable.moji0001);}else{mondai11.setBackgroundResource(R.drawable.moji0002);}break;
            case 12:if(flag){mondai12.setBackgroundResource(R.drawable.moji0001);}else{mondai12.setBackgroundResource(R.drawable.moji0002);}break;
            case 13:if(flag){mondai13.setBackgroundResource(R.drawable.moji0001);}else{mondai13.setBackgroundResource(R.drawable.moji0002);}break;
            case 14:if(flag){mondai14.setBackgroundResource(R.drawable.moji0001);}else{mondai14.setBackgroundResource(R.drawable.moji0002);}break;
            case 15:if(flag){mondai15.setBackgroundResource(R.drawable.moji0001);}else{mondai15.setBackgroundResource(R.drawable.moji0002);}break;
            case 16:if(flag){mondai06.setBackgroundResource(R.drawable.moji0001);}else{mondai06.setBackgroundResource(R.drawable.moji0002);}break;
            case 17:if(flag){mondai07.setBackgroundResource(R.drawable.moji0001);}else{mondai07.setBackgroundResource(R.drawable.moji0002);}break;
            case 18:if(flag){mondai08.setBackgroundResource(R.drawable.moji0001);}else{mondai08.setBackgroundResource(R.drawable.moji0002);}break;
            case 19:if(flag){mondai09.setBackgroundResource(R.drawable.moji0001);}else{mondai09.setBackgroundResource(R.drawable.moji0002);}break;
            case 20:if(flag){mondai10.setBackgroundResource(R.drawable.moji0001);}else{mondai10.setBackgroundResource(R.drawable.moji0002);}break;
            case 21:if(flag){mondai01.setBackgroundResource(R.drawable.moji0001);}else{mondai01.setBackgroundResource(R.drawable.moji0002);}break;
            case 22:if(flag){mondai02.setBackgroundResource(R.drawable.moji0001);}else{mondai02.setBackgroundResource(R.drawable.moji0002);}break;
            case 23:if(flag){mondai03.setBackgroundResource(R.drawable.moji0001);}else{mondai03.setBackgroundResource(R.drawable.moji0002);}break;
            case 24:if(flag){mondai04.setBackgroundResource(R.drawable.moji0001);}else{mondai04.setBackgroundResource(R.drawable.moji0002);}break;
            case 25:if(flag){mondai05.setBackgroundResource(R.drawable.moji0001);}else{mondai05.setBackgroundResource(R.drawable.moji0002);}break;
        }
    }

    /**
     * Formats the current moment with the pattern yyyyMMddHHmmss, which is year down to seconds
     * with no separators, using the default locale.
     */
    private String getToday() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Receives 1 from the hint dialog's OK button and 2 before the screen switches made from the
     * back dialog and at the end of a stage. The body does nothing with either value.
     */
    private void viewInterStitial(int code) {
        // 広告はFragmentでは表示させない
    }
}
