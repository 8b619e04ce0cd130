/*
 * Shows the outcome of one stage and leads into the next game. It reads {level, stage, result}
 * from the "result" argument set by Base001Activity.setfragment. A result of 1 shows the miss
 * screen; any other value shows the success screen, raises the stored best stage for that level in
 * "DataSave" and, on some stages, asks for a rating until HYOKA is 1. The return button appears
 * after three seconds and sends the same or the next stage back to setfragment("Game001").
 */
package jp.elletor.keshimasu002;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public class Result001Fragment extends Fragment {

    private ImageView result01, result02;
    private TextView text01, text02;
    private Button return01;
    int level = 0;
    int stage = 0;
    int result = 0;
    int[] results;
    Intent intent;
    SharedPreferences.Editor editor;
    SharedPreferences data;
    RatingBar dialog_ratingbar;
    String url = "https://play.google.com/store/apps/details?id=jp.elletor.keshimasu002";

    AlertDialog alertDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_result001, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Requires an argument bundle holding an int array of at least three entries in the order
        // level, stage, result.
        results = getArguments().getIntArray("result");
        level = results[0];
        stage = results[1];
        result = results[2];


        result01 = view.findViewById(R.id.result01);
        result02 = view.findViewById(R.id.result02);

        return01 = view.findViewById(R.id.return01);
        text01 = view.findViewById(R.id.text01);
        text02 = view.findViewById(R.id.text02);

        // Hidden for 3000 ms so the result stays on screen before the player can move on.
        return01.setVisibility(View.INVISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                return01.setVisibility(View.VISIBLE);
            }
        }, 3000);

        // Only 1 counts as a miss here; every other value takes the success branch and saves
        // progress.
        if (result == 1) {
            result01.setImageResource(R.drawable.result00);
            text01.setText("間違い！！詰みました！！");
            result02.setImageResource(R.drawable.wrong);
            text02.setText("");
            return01.setText("戻る");
        } else {
            result01.setImageResource(R.drawable.result00);
            data = getActivity().getSharedPreferences("DataSave", Context.MODE_PRIVATE);
            editor = data.edit();
            // Keeps the highest cleared stage per level and writes only when the current stage
            // beats the stored value, which defaults to 0. For example, with LEVEL02 at 5, stage 3
            // leaves it at 5 and stage 6 stores 6. Levels other than 1 to 3 store nothing.
            switch (level) {
                case 1:

                    if(data.getInt("LEVEL01",0)<stage) {
                        editor.putInt("LEVEL01", stage);
                        editor.apply();
                    }
                    break;
                case 2:

                    if(data.getInt("LEVEL02",0)<stage) {
                        editor.putInt("LEVEL02", stage);
                        editor.apply();
                    }
                    break;
                case 3:

                    if(data.getInt("LEVEL03",0)<stage) {
                        editor.putInt("LEVEL03", stage);
                        editor.apply();
                    }
                    break;
            }

            text01.setText("正解!!");
            // Asks on stages 7, 15, 23 and so on (stage % 8 == 7; for example, 15 % 8 = 7) for as
            // long as HYOKA is not 1.
            if(stage % 8 == 7 && data.getInt("HYOKA",0)!=1 ){
                alertDialog = new AlertDialog.Builder(getActivity())
                        .setView(R.layout.rank_dialog)
                        .setTitle("お願い")
                        .setMessage("アプリ評価☆☆☆☆☆をお願いします。☆を設定しOKを押してください。")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The rating bar is looked up inside the dialog's rank_dialog view
                                // when OK is pressed, so it reads the rating the user set.
                                dialog_ratingbar = alertDialog.findViewById(R.id.dialog_ratingbar);
                                float ratingvalue = dialog_ratingbar.getRating();
                                Log.d(">>>>>","rathing"+ratingvalue);
                                // A rating of 4 or 5 sets HYOKA to 1 and opens url. A rating of 0
                                // leaves HYOKA unset, so the prompt returns at the next qualifying
                                // stage. Any other rating, such as 3, thanks the user and also
                                // sets HYOKA to 1.
                                if (ratingvalue == 5 || ratingvalue == 4) {
                                    Toast toast = Toast.makeText(getActivity().getApplicationContext(), "サイトへの評価もお願いします", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    editor.putInt("HYOKA", 1);
                                    editor.apply();
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }else if(ratingvalue == 0) {
                                    Toast toast = Toast.makeText(getActivity().getApplicationContext(), "次回評価をお願いします。", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                } else {
                                    Toast toast = Toast.makeText(getActivity().getApplicationContext(), "ありがとうございました。", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    editor.putInt("HYOKA", 1);
                                    editor.apply();
                                }
                            }
                        })
                        .show();
            }
            result02.setImageResource(R.drawable.correct);
            text02.setText("");
        }

        return01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds {level, stage} for the game screen. Only result 0 advances the stage:
                // level 2 stage 7 becomes {2, 8}. Any other result replays the same stage.
                int[] games = {0, 0};
                if (result == 0) {
                    games[0] = results[0];
                    games[1] = results[1]+1;
                    return01.setText("次の問題へ");
                } else {
                    games[0] = results[0];
                    games[1] = results[1];
                    return01.setText("再挑戦する");
                }
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing.
                Base001Activity activity = (Base001Activity) getActivity();
                if (activity != null) {
                    activity.setfragment("Game001", games);
                }
            }
        });
    }
}
