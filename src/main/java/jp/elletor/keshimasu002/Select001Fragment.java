/*
 * Shows a level-select screen for two problem sets. It reads how many problems each set has from
 * the database and how far the player has progressed in each set from saved preferences.
 * initialize() must run after the views are looked up, because it fills the counts, the subpage
 * arrays and the progress list that setpages() and every click handler index by pages - 1. The
 * left and right arrows switch between sets, and the up and down arrows move through blocks of 30
 * problems within a set; each change redraws the 30 numbered buttons through setpages(). A problem
 * is drawn unlocked, and starts a game, only when its set's record is at least its number minus
 * one, and problem 1 is always open; starting hands the set and problem number to the host
 * activity.
 */
package jp.elletor.keshimasu002;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Paging and progress state lives in fields for as long as the fragment instance does, and
 * initialize() rebuilds most of it each time onViewCreated runs.
 */
public class Select001Fragment extends Fragment {

    ImageView image00;
    ImageButton return01;
    ImageView title01;
    ImageButton howtoplay;
    /**
     * Arrows that step between problem sets (left and right) and between 30-problem subpages
     * within a set (up and down).
     */
    ImageButton left01;
    ImageButton subup01;
    ImageButton right01;
    ImageButton subdown01;
    ImageView select01;
    ImageButton ads01;
    ImageButton ads11;
    ImageButton hyoka01;
    /**
     * Thirty slot buttons. Slot k shows problem (subpage - 1) * 30 + k of the current set, so slot
     * 5 on subpage 2 is problem 35.
     */
    Button start01;
    Button start02;
    Button start03;
    Button start04;
    Button start05;
    Button start06;
    Button start07;
    Button start08;
    Button start09;
    Button start10;
    Button start11;
    Button start12;
    Button start13;
    Button start14;
    Button start15;
    Button start16;
    Button start17;
    Button start18;
    Button start19;
    Button start20;
    Button start21;
    Button start22;
    Button start23;
    Button start24;
    Button start25;
    Button start26;
    Button start27;
    Button start28;
    Button start29;
    Button start30;

    /**
     * Kept in a field so that the OK handler can dismiss the same dialog it belongs to.
     */
    AlertDialog alertDialog;
    TextView texttitle01;
    /**
     * Shows the current set number and its title, plus the subpage number when the set has more
     * than one subpage.
     */
    TextView textselect01;

    //Dbクラス定義
    private DBHelper helper;	//DBHelperクラスを利用するための変数
    private int DBversion;		//DBのバージョン
    String DBasset;			//DBのアセットファイル
    String DBinsert;			//追記するSQL文
    String sql;				//実行するSQL文を記述
    ArrayList<String[]> dbdata;	//SQLを実行して得られた結果を入れる
    //Dbクラス定義END

    int mondailength[] = {0, 0};
    /**
     * Titles for set 1 and set 2, indexed by pages - 1. The array length must match mondailength,
     * whose length sets maxpages.
     */
    String[] title = {"読み(カタカナ)", "綴りを記載"};
    /**
     * Scratch buffer in which the help dialog builds its message on every tap.
     */
    String str = "";
    /**
     * Current problem set, 1-based. It starts at set 1 on a fresh instance and wraps between 1 and
     * maxpages.
     */
    int pages = 1;
    /**
     * Number of problem sets, taken from the length of mondailength, so 2 here.
     */
    int maxpages;
    /**
     * Current subpage of each set, 1-based. There is one entry per set, so each set keeps its own
     * position while the arrows switch sets.
     */
    int[] subpage;
    /**
     * Number of 30-problem subpages in each set; initialize() makes it at least 1, even for an
     * empty table.
     */
    int[] submaxpage;

    /**
     * Saved progress value per set, LEVEL01 then LEVEL02, defaulting to 0. Problem n of a set is
     * playable when this value is at least n - 1.
     */
    ArrayList<Integer> levelrecord = new ArrayList<>();
    /**
     * Preferences file holding the progress values, opened in initialize().
     */
    SharedPreferences data;
    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_select001, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        image00 = view.findViewById(R.id.image00);
        return01 = view.findViewById(R.id.return01);
        title01 = view.findViewById(R.id.title01);
        howtoplay = view.findViewById(R.id.howtoplay);
        left01 = view.findViewById(R.id.left01);
        subup01 = view.findViewById(R.id.subup01);
        right01 = view.findViewById(R.id.right01);
        subdown01 = view.findViewById(R.id.subdown01);
        select01 = view.findViewById(R.id.select01);
        start01 = view.findViewById(R.id.start01);
        start02 = view.findViewById(R.id.start02);
        start03 = view.findViewById(R.id.start03);
        start04 = view.findViewById(R.id.start04);
        start05 = view.findViewById(R.id.start05);
        start06 = view.findViewById(R.id.start06);
        start07 = view.findViewById(R.id.start07);
        start08 = view.findViewById(R.id.start08);
        start09 = view.findViewById(R.id.start09);
        start10 = view.findViewById(R.id.start10);
        start11 = view.findViewById(R.id.start11);
        start12 = view.findViewById(R.id.start12);
        start13 = view.findViewById(R.id.start13);
        start14 = view.findViewById(R.id.start14);
        start15 = view.findViewById(R.id.start15);
        start16 = view.findViewById(R.id.start16);
        start17 = view.findViewById(R.id.start17);
        start18 = view.findViewById(R.id.start18);
        start19 = view.findViewById(R.id.start19);
        start20 = view.findViewById(R.id.start20);
        start21 = view.findViewById(R.id.start21);
        start22 = view.findViewById(R.id.start22);
        start23 = view.findViewById(R.id.start23);
        start24 = view.findViewById(R.id.start24);
        start25 = view.findViewById(R.id.start25);
        start26 = view.findViewById(R.id.start26);
        start27 = view.findViewById(R.id.start27);
        start28 = view.findViewById(R.id.start28);
        start29 = view.findViewById(R.id.start29);
        start30 = view.findViewById(R.id.start30);
        texttitle01 = view.findViewById(R.id.texttitle01);
        textselect01 = view.findViewById(R.id.textselect01);

        //初期設定
        initialize();

        // Finishes the whole host activity rather than removing only this fragment. The null check
        // covers a fragment that is no longer attached, when getActivity() returns null.
        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Base001Activity ba = (Base001Activity) getActivity();
                if (ba != null) {
                    ba.finish();
                }
            }
        });

        // Rebuilds the rules text into str on every tap and shows it in a dialog with a single OK
        // button.
        howtoplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str = "【クリア条件】\n上部にある全てのマスの文字を消すと自動的にクリアとなります。\n";
                str += "【操作方法】\n①上部にある文字の中から、「左→右方向」か「上→下方向」でをなぞって選択します\n";
                str += "②なぞり終えると、下に入力画面が出ますので、選択した文字について、「読み」の場合はカタカナを、「綴り」の場合はアルファベットを入力します。\n";
                str += "③文字を入力すると、合否を判定します\n";
                str += "④合っていた場合は、なぞった文字が消えて、上にある文字が下へと落ちてきます\n";
                str += "⑤このように画面上の文字を消していき、全て消すと終了です\n";
                str += "⑥行き詰まった場合は、再チャレンジしてみましょう\n";
                str += "⑦読みor綴りが合っているはずなのに正解にならない場合は、トップページから申請をお願いします";
                alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("遊び方")
                        .setMessage(str)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses through the stored field, which show() has already
                                // assigned before any tap on OK can arrive.
                                alertDialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // Steps to the previous set, wrapping from set 1 to the last; with maxpages 2, set 1 goes
        // to set 2. The set switched to keeps the subpage it had on its last visit.
        left01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pages = pages - 1;
                if (pages < 1) {
                    pages = maxpages;
                }
                setpages();
            }
        });

        // Steps to the next set, wrapping from the last set back to set 1; with maxpages 2, set 2
        // goes to set 1.
        right01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pages = pages + 1;
                if (pages > maxpages) {
                    pages = 1;
                }
                setpages();
            }
        });

        // Moves up one subpage in the current set only. From subpage 1 this would wrap to the last
        // subpage, but setpages() hides this arrow on subpage 1.
        subup01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subpage[pages - 1] = subpage[pages - 1] - 1;
                if (subpage[pages - 1] < 1) {
                    subpage[pages - 1] = submaxpage[pages - 1];
                }
                setpages();
            }
        });

        // Moves down one subpage and wraps to 1 past the last. setpages() hides this arrow on the
        // last subpage.
        subdown01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subpage[pages - 1] = subpage[pages - 1] + 1;
                if (subpage[pages - 1] > submaxpage[pages - 1]) {
                    subpage[pages - 1] = 1;
                }
                setpages();
            }
        });

        // Each slot passes its position 1 to 30, not the problem number; selectbutton() adds the
        // subpage offset and checks the lock.
        start01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(1);
            }
        });

        start02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(2);
            }
        });

        start03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(3);
            }
        });

        start04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(4);
            }
        });

        start05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(5);
            }
        });

        start06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(6);
            }
        });

        start07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(7);
            }
        });

        start08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(8);
            }
        });

        start09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(9);
            }
        });

        start10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(10);
            }
        });

        start11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(11);
            }
        });

        start12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(12);
            }
        });

        start13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(13);
            }
        });

        start14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(14);
            }
        });

        start15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(15);
            }
        });

        start16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(16);
            }
        });

        start17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(17);
            }
        });

        start18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(18);
            }
        });

        start19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(19);
            }
        });

        start20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(20);
            }
        });

        start21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(21);
            }
        });

        start22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(22);
            }
        });

        start23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(23);
            }
        });

        start24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(24);
            }
        });

        start25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(25);
            }
        });

        start26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(26);
            }
        });

        start27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(27);
            }
        });

        start28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(28);
            }
        });

        start29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(29);
            }
        });

        // Last slot: on subpage 1 it is problem 30, and on subpage 2 it is problem 60.
        start30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectbutton(30);
            }
        });

    }

    /**
     * Loads the problem counts and saved progress, derives the subpage layout, then draws the
     * screen. Every later handler relies on the arrays built here, so nothing else may run before
     * it.
     */
    private void initialize() {
        //初期設定
        DBversion = Integer.parseInt(getString(R.string.db_version));
        // The version above is parsed from a string resource with Integer.parseInt, so a
        // non-numeric resource value throws NumberFormatException before any database access.
        DBasset = getString(R.string.db_asset);
        DBinsert = getString(R.string.db_insert);
        // Created only when absent, so a second call reuses the helper with the settings it was
        // first built with.
        if (helper == null) {
            helper = new DBHelper(getActivity().getApplicationContext(), DBversion, DBasset, DBinsert);
        }

        // count(*) returns one row with one column. executeSQL returns rows as string arrays, so
        // row 0, column 0 is parsed to get the number of problems in set 1.
        sql = "select count(*) from mondai001;";
        Log.d("sql>>>", sql);
        dbdata = helper.executeSQL(sql);
        mondailength[0] = Integer.parseInt(dbdata.get(0)[0]);

        // Same count for the second set's table. Index 1 of mondailength, title and levelrecord
        // all refer to this set.
        sql = "select count(*) from mondai002;";
        dbdata = helper.executeSQL(sql);
        mondailength[1] = Integer.parseInt(dbdata.get(0)[0]);


        // maxpages follows the array length, so adding a set means adding a count here, a title
        // and a LEVEL key together.
        maxpages = mondailength.length;
        subpage = new int[maxpages];
        submaxpage = new int[maxpages];
        for (int n = 0; n < maxpages; n++) {
            // Reset to 1 here, then overwritten below from the saved progress.
            subpage[n] = 1;
            // Ceiling of count / 30 with a minimum of 1. A count of 30 gives (29 / 30) + 1 = 1, 31
            // gives 2 and 61 gives 3. A count of 0 gives (-1 / 30) + 1 = 1, because Java integer
            // division truncates toward zero.
            submaxpage[n] = ((mondailength[n] - 1) / 30) + 1;
        }


        //SharedPreferences=データ保存クラス
        data = getActivity().getSharedPreferences("DataSave", Context.MODE_PRIVATE);		//保存先ファイルの名前

        //全レベルの記録を取得
        levelrecord.clear();
        // The order of the adds matters: entry 0 is set 1 and entry 1 is set 2, matching the pages
        // - 1 indexing everywhere else. Missing keys read as 0.
        levelrecord.add(data.getInt("LEVEL01", 0));
        levelrecord.add(data.getInt("LEVEL02", 0));
        // Opens each set on the subpage that holds the problem whose number equals its record.
        // Record 0 gives (-1 / 30) + 1 = 1, record 30 gives 1, and record 31 gives (30 / 30) + 1 =
        // 2.
        subpage[0] = ((levelrecord.get(0) - 1) / 30) + 1;
        subpage[1] = ((levelrecord.get(1) - 1) / 30) + 1;

        // Draws the current set, which is set 1 on a fresh instance because pages starts at 1 and
        // is not reset here.
        setpages();
    }

    /**
     * Turns a slot number into the problem number (subpage - 1) * 30 + number and opens it only if
     * unlocked, using the same rule setpages() uses to draw locks. With record 5 on subpage 1,
     * slot 6 opens because 5 >= 5, while slot 7 does nothing because 5 < 6. Problem 1 is always
     * allowed, even with record 0. Taps on locked slots are ignored with no feedback.
     */
    private void selectbutton(int number) {
        if (levelrecord.get(pages - 1) >= ((subpage[pages - 1] - 1) * 30) + number - 1 || (((subpage[pages - 1] - 1) * 30) + number) == 1) {
            Base001Activity ba = (Base001Activity) getActivity();
            if (ba != null) {
                // Hands the 1-based set number and the 1-based problem number to the host activity
                // under the tag "Game001".
                ba.setfragment("Game001", new int[]{pages, (((subpage[pages - 1] - 1) * 30) + number)});
            }
        }

    }

    /**
     * Redraws the label, all 30 slots and the up and down arrows from pages, subpage, mondailength
     * and levelrecord. With base = (subpage - 1) * 30, slot k is hidden with empty text when base
     * + k exceeds the set's count. Otherwise it is shown, drawn locked (number01, no text) when
     * the record is below base + k - 1, or unlocked (number00, showing its number).
     */
    private void setpages() {
        // A set with a single subpage shows only the set counter and title; otherwise the subpage
        // number is appended in parentheses, such as title(2).
        if (submaxpage[pages - 1] == 1) {
            textselect01.setText("(" + (pages) + "/" + (maxpages) + "ページ)\n" + title[pages - 1]);
        } else {
            textselect01.setText("(" + (pages) + "/" + (maxpages) + "ページ)\n" + title[pages - 1] + "(" + subpage[pages - 1] + ")");
        }

        // On subpage 2 of a 40-problem set, 40 >= 31, so slot 1 (problem 31) is shown.
        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 1) {
            start01.setVisibility(View.VISIBLE);
            // Problem 1 of a set is never locked, because on subpage 1 base + 1 equals 1 and the
            // second test fails. On subpage 2, problem 31 stays locked while the record is below
            // 30.
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) && ((subpage[pages - 1] - 1) * 30) + 1 != 1) {
                start01.setText("");
                start01.setBackgroundResource(R.drawable.number01);
            } else {
                start01.setText("" + (((subpage[pages - 1] - 1) * 30) + 1));
                start01.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start01.setText("");
            // INVISIBLE keeps the slot's space in the layout, so the remaining buttons stay in
            // their grid positions.
            start01.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 2) {
            start02.setVisibility(View.VISIBLE);
            // Slot 2 locks while the record is below base + 1. On subpage 1, record 0 locks
            // problem 2 and record 1 unlocks it.
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 1) {
                start02.setText("");
                start02.setBackgroundResource(R.drawable.number01);
            } else {
                start02.setText("" + (((subpage[pages - 1] - 1) * 30) + 2));
                start02.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start02.setText("");
            start02.setVisibility(View.INVISIBLE);
        }

        // From slot 3 on, the number is written before the lock test. The branch below then either
        // clears it or writes it again, so the final text depends only on the lock state.
        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 3) {
            start03.setText("" + (((subpage[pages - 1] - 1) * 30) + 3));
            start03.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 2) {
                start03.setText("");
                start03.setBackgroundResource(R.drawable.number01);
            } else {
                start03.setText("" + (((subpage[pages - 1] - 1) * 30) + 3));
                start03.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start03.setText("");
            start03.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 4) {
            start04.setText("" + (((subpage[pages - 1] - 1) * 30) + 4));
            start04.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 3) {
                start04.setText("");
                start04.setBackgroundResource(R.drawable.number01);
            } else {
                start04.setText("" + (((subpage[pages - 1] - 1) * 30) + 4));
                start04.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start04.setText("");
            start04.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 5) {
            start05.setText("" + (((subpage[pages - 1] - 1) * 30) + 5));
            start05.setVisibility(View.VISIBLE);
            // Slot 5 on subpage 2 is problem 35, which unlocks once the record reaches 34.
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 4) {
                start05.setText("");
                start05.setBackgroundResource(R.drawable.number01);
            } else {
                start05.setText("" + (((subpage[pages - 1] - 1) * 30) + 5));
                start05.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start05.setText("");
            start05.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 6) {
            start06.setText("" + (((subpage[pages - 1] - 1) * 30) + 6));
            start06.setVisibility(View.VISIBLE);
            // Slot 6 on subpage 1 is problem 6, locked while the record is 4 or less.
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 5) {
                start06.setText("");
                start06.setBackgroundResource(R.drawable.number01);
            } else {
                start06.setText("" + (((subpage[pages - 1] - 1) * 30) + 6));
                start06.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start06.setText("");
            start06.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 7) {
            start07.setText("" + (((subpage[pages - 1] - 1) * 30) + 7));
            start07.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 6) {
                start07.setText("");
                start07.setBackgroundResource(R.drawable.number01);
            } else {
                start07.setText("" + (((subpage[pages - 1] - 1) * 30) + 7));
                start07.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start07.setText("");
            start07.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 8) {
            start08.setText("" + (((subpage[pages - 1] - 1) * 30) + 8));
            start08.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 7) {
                start08.setText("");
                start08.setBackgroundResource(R.drawable.number01);
            } else {
                start08.setText("" + (((subpage[pages - 1] - 1) * 30) + 8));
                start08.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start08.setText("");
            start08.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 9) {
            start09.setText("" + (((subpage[pages - 1] - 1) * 30) + 9));
            start09.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 8) {
                start09.setText("");
                start09.setBackgroundResource(R.drawable.number01);
            } else {
                start09.setText("" + (((subpage[pages - 1] - 1) * 30) + 9));
                start09.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start09.setText("");
            start09.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 10) {
            start10.setText("" + (((subpage[pages - 1] - 1) * 30) + 10));
            start10.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 9) {
                start10.setText("");
                start10.setBackgroundResource(R.drawable.number01);
            } else {
                start10.setText("" + (((subpage[pages - 1] - 1) * 30) + 10));
                start10.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start10.setText("");
            start10.setVisibility(View.INVISIBLE);
        }

        // In a 40-problem set on subpage 2, slot 10 (problem 40) is the last one shown. This slot
        // (problem 41) and all slots after it are hidden.
        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 11) {
            start11.setText("" + (((subpage[pages - 1] - 1) * 30) + 11));
            start11.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 10) {
                start11.setText("");
                start11.setBackgroundResource(R.drawable.number01);
            } else {
                start11.setText("" + (((subpage[pages - 1] - 1) * 30) + 11));
                start11.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start11.setText("");
            start11.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 12) {
            start12.setText("" + (((subpage[pages - 1] - 1) * 30) + 12));
            start12.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 11) {
                start12.setText("");
                start12.setBackgroundResource(R.drawable.number01);
            } else {
                start12.setText("" + (((subpage[pages - 1] - 1) * 30) + 12));
                start12.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start12.setText("");
            start12.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 13) {
            start13.setText("" + (((subpage[pages - 1] - 1) * 30) + 13));
            start13.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 12) {
                start13.setText("");
                start13.setBackgroundResource(R.drawable.number01);
            } else {
                start13.setText("" + (((subpage[pages - 1] - 1) * 30) + 13));
                start13.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start13.setText("");
            start13.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 14) {
            start14.setText("" + (((subpage[pages - 1] - 1) * 30) + 14));
            start14.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 13) {
                start14.setText("");
                start14.setBackgroundResource(R.drawable.number01);
            } else {
                start14.setText("" + (((subpage[pages - 1] - 1) * 30) + 14));
                start14.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start14.setText("");
            start14.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 15) {
            start15.setText("" + (((subpage[pages - 1] - 1) * 30) + 15));
            start15.setVisibility(View.VISIBLE);
            // Slot 15 on subpage 3 is problem 75, playable once the record is 74 or more.
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 14) {
                start15.setText("");
                start15.setBackgroundResource(R.drawable.number01);
            } else {
                start15.setText("" + (((subpage[pages - 1] - 1) * 30) + 15));
                start15.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start15.setText("");
            start15.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 16) {
            start16.setText("" + (((subpage[pages - 1] - 1) * 30) + 16));
            start16.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 15) {
                start16.setText("");
                start16.setBackgroundResource(R.drawable.number01);
            } else {
                start16.setText("" + (((subpage[pages - 1] - 1) * 30) + 16));
                start16.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start16.setText("");
            start16.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 17) {
            start17.setText("" + (((subpage[pages - 1] - 1) * 30) + 17));
            start17.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 16) {
                start17.setText("");
                start17.setBackgroundResource(R.drawable.number01);
            } else {
                start17.setText("" + (((subpage[pages - 1] - 1) * 30) + 17));
                start17.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start17.setText("");
            start17.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 18) {
            start18.setText("" + (((subpage[pages - 1] - 1) * 30) + 18));
            start18.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 17) {
                start18.setText("");
                start18.setBackgroundResource(R.drawable.number01);
            } else {
                start18.setText("" + (((subpage[pages - 1] - 1) * 30) + 18));
                start18.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start18.setText("");
            start18.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 19) {
            start19.setText("" + (((subpage[pages - 1] - 1) * 30) + 19));
            start19.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 18) {
                start19.setText("");
                start19.setBackgroundResource(R.drawable.number01);
            } else {
                start19.setText("" + (((subpage[pages - 1] - 1) * 30) + 19));
                start19.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start19.setText("");
            start19.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 20) {
            start20.setText("" + (((subpage[pages - 1] - 1) * 30) + 20));
            start20.setVisibility(View.VISIBLE);
            // Slot 20 locks while the record is below base + 19; on subpage 1, record 19 unlocks
            // problem 20.
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 19) {
                start20.setText("");
                start20.setBackgroundResource(R.drawable.number01);
            } else {
                start20.setText("" + (((subpage[pages - 1] - 1) * 30) + 20));
                start20.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start20.setText("");
            start20.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 21) {
            start21.setText("" + (((subpage[pages - 1] - 1) * 30) + 21));
            start21.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 20) {
                start21.setText("");
                start21.setBackgroundResource(R.drawable.number01);
            } else {
                start21.setText("" + (((subpage[pages - 1] - 1) * 30) + 21));
                start21.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start21.setText("");
            start21.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 22) {
            start22.setText("" + (((subpage[pages - 1] - 1) * 30) + 22));
            start22.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 21) {
                start22.setText("");
                start22.setBackgroundResource(R.drawable.number01);
            } else {
                start22.setText("" + (((subpage[pages - 1] - 1) * 30) + 22));
                start22.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start22.setText("");
            start22.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 23) {
            start23.setText("" + (((subpage[pages - 1] - 1) * 30) + 23));
            start23.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 22) {
                start23.setText("");
                start23.setBackgroundResource(R.drawable.number01);
            } else {
                start23.setText("" + (((subpage[pages - 1] - 1) * 30) + 23));
                start23.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start23.setText("");
            start23.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 24) {
            start24.setText("" + (((subpage[pages - 1] - 1) * 30) + 24));
            start24.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 23) {
                start24.setText("");
                start24.setBackgroundResource(R.drawable.number01);
            } else {
                start24.setText("" + (((subpage[pages - 1] - 1) * 30) + 24));
                start24.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start24.setText("");
            start24.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 25) {
            start25.setText("" + (((subpage[pages - 1] - 1) * 30) + 25));
            start25.setVisibility(View.VISIBLE);
            // Slot 25 on subpage 2 is problem 55, locked while the record is 53 or less.
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 24) {
                start25.setText("");
                start25.setBackgroundResource(R.drawable.number01);
            } else {
                start25.setText("" + (((subpage[pages - 1] - 1) * 30) + 25));
                start25.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start25.setText("");
            start25.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 26) {
            start26.setText("" + (((subpage[pages - 1] - 1) * 30) + 26));
            start26.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 25) {
                start26.setText("");
                start26.setBackgroundResource(R.drawable.number01);
            } else {
                start26.setText("" + (((subpage[pages - 1] - 1) * 30) + 26));
                start26.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start26.setText("");
            start26.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 27) {
            start27.setText("" + (((subpage[pages - 1] - 1) * 30) + 27));
            start27.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 26) {
                start27.setText("");
                start27.setBackgroundResource(R.drawable.number01);
            } else {
                start27.setText("" + (((subpage[pages - 1] - 1) * 30) + 27));
                start27.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start27.setText("");
            start27.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 28) {
            start28.setText("" + (((subpage[pages - 1] - 1) * 30) + 28));
            start28.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 27) {
                start28.setText("");
                start28.setBackgroundResource(R.drawable.number01);
            } else {
                start28.setText("" + (((subpage[pages - 1] - 1) * 30) + 28));
                start28.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start28.setText("");
            start28.setVisibility(View.INVISIBLE);
        }

        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 29) {
            start29.setText("" + (((subpage[pages - 1] - 1) * 30) + 29));
            start29.setVisibility(View.VISIBLE);
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 28) {
                start29.setText("");
                start29.setBackgroundResource(R.drawable.number01);
            } else {
                start29.setText("" + (((subpage[pages - 1] - 1) * 30) + 29));
                start29.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start29.setText("");
            start29.setVisibility(View.INVISIBLE);
        }

        // Slot 30 is shown only when the set fills the whole block, for example a count of at
        // least 30 on subpage 1 or at least 60 on subpage 2.
        if (mondailength[pages - 1] >= ((subpage[pages - 1] - 1) * 30) + 30) {
            start30.setText("" + (((subpage[pages - 1] - 1) * 30) + 30));
            start30.setVisibility(View.VISIBLE);
            // Problem 30 on subpage 1 unlocks once the record reaches 29.
            if (levelrecord.get(pages - 1) < ((subpage[pages - 1] - 1) * 30) + 29) {
                start30.setText("");
                start30.setBackgroundResource(R.drawable.number01);
            } else {
                start30.setText("" + (((subpage[pages - 1] - 1) * 30) + 30));
                start30.setBackgroundResource(R.drawable.number00);
            }
        } else {
            start30.setText("");
            start30.setVisibility(View.INVISIBLE);
        }

        // The up arrow is hidden on the first subpage, so the wrap in its handler is not reached
        // by tapping.
        if (subpage[pages - 1] == 1) {
            subup01.setVisibility(View.INVISIBLE);
        } else {
            subup01.setVisibility(View.VISIBLE);
        }

        // The down arrow is hidden on the last subpage. For a set with one subpage, both arrows
        // are hidden, since subpage 1 is both the first and the last.
        if (subpage[pages - 1] == submaxpage[pages - 1]) {
            subdown01.setVisibility(View.INVISIBLE);
        } else {
            subdown01.setVisibility(View.VISIBLE);
        }
    }

}
