/*
 * Shows the questions and answers of one past game. Each row sets the question text from a
 * resource id, an optional image and a check or cross icon. It also shows the chosen answers
 * joined by commas. Any answer that parses as an integer is treated as a string resource id and
 * resolved through the Context passed to the constructor.
 */
package etf.unibl.quizgeography.playinghistory;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import etf.unibl.quizgeography.R;

import java.util.List;

public class PlayingHistoryDetailAdapter extends RecyclerView.Adapter<PlayingHistoryDetailAdapter.ViewHolder> {
    private List<PlayingHistoryQuestionAnswer> answerList;
    private Context context;

    public PlayingHistoryDetailAdapter(Context context, List<PlayingHistoryQuestionAnswer> answerList) {
        this.context=context;
        this.answerList = answerList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.playing_details_item,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlayingHistoryQuestionAnswer answer=answerList.get(position);
        // getQuestion is passed to setText as an int, so it is a string resource id, the same id
        // the log line resolves with getString.
        holder.question.setText(answer.getQuestion());
        Log.d("database",context.getResources().getString(answer.getQuestion()));
        Log.d("imagedatabase",""+answer.getIdImage());
        // An image id of 0 hides the image; the else branch sets it visible again because a
        // recycled holder may have been hidden for an earlier row.
        if(answer.getIdImage()==0)
        {
            holder.imageView.setVisibility(View.GONE);
        }
        else
        {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(answer.getIdImage());
        }

        // With several answers, the row counts as correct only if every answer is correct; one
        // wrong entry shows the cross.
        if(answer.getAnswerList().size()>1)
        {
            boolean correct=true;
            for(Answer a:answer.getAnswerList())
            {
                correct=correct&&a.isCorrect();
            }
            if(correct)
            {
                holder.correctImage.setImageResource(R.drawable.ic_baseline_check_24);
            }
            else
            {
                holder.correctImage.setImageResource(R.drawable.ic_baseline_clear_24);
            }


            // Answers are joined as the first plus a comma, each middle one plus a comma, then the
            // last with none. For "A","B","C" the text becomes "A,B,C"; for two answers the middle
            // loop does not run, giving "A,B".
            String aw=answer.getAnswerList().get(0).getAnswer();

            if(isNumeric(aw))
                    {
                holder.answer.setText((context.getResources().getString(Integer.parseInt(aw))+","));
            }
            else
            {
                holder.answer.setText(aw+",");
            }
            for(int i=1;i<answer.getAnswerList().size()-1;i++)
            {
                aw=answer.getAnswerList().get(i).getAnswer();
                if(isNumeric(aw))
                {
                    holder.answer.setText(holder.answer.getText().toString()+(context.getResources().getString(Integer.parseInt(aw))+","));
                }
                else
                {
                    holder.answer.setText(holder.answer.getText().toString()+aw+",");
                }
            }
            aw=answer.getAnswerList().get(answer.getAnswerList().size()-1).getAnswer();
            if(isNumeric(aw))
            {
                holder.answer.setText(holder.answer.getText().toString()+(context.getResources().getString(Integer.parseInt(aw))));
            }
            else
            {
                holder.answer.setText(holder.answer.getText().toString()+aw);
            }

        }
        else if(answer.getAnswerList().size()==1)
        {
            if(answer.getAnswerList().get(0).isCorrect())
            {
                holder.correctImage.setImageResource(R.drawable.ic_baseline_check_24);
            }
            else
            {
                holder.correctImage.setImageResource(R.drawable.ic_baseline_clear_24);
            }
            if(isNumeric(answer.getAnswerList().get(0).getAnswer()))
            {
                holder.answer.setText(Integer.parseInt(answer.getAnswerList().get(0).getAnswer()));
            }
            else
            {
                holder.answer.setText(answer.getAnswerList().get(0).getAnswer());
            }

        }
    }

    /**
     * Returns true only for strings Integer.parseInt accepts, such as "42" or "-7"; null, "4.2" or
     * values beyond int range give false.
     */
    public static boolean isNumeric(String str)
    {
        if (str == null) {
            return false;
        }
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    public int getItemCount() {
        return answerList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView   question;
        public TextView   answer;

        public ImageView imageView;
        public ImageView correctImage;

        public ViewHolder(View v) {
            super(v);


            Log.i("lab06",v.toString());
            question=v.findViewById(R.id.playing_question);
            answer=v.findViewById(R.id.question_answer);
            imageView=v.findViewById(R.id.playing_history_image);
            correctImage=v.findViewById(R.id.image_correct_answer);
            answer.setText("");
        }
    }

}
