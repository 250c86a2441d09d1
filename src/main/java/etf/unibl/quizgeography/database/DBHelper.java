/*
 * SQLite store for game history and a cache of news items. playing_data holds one row per game,
 * question rows point to a game through idplaying, answer rows point to a question through
 * idquestion, and news rows carry a country code and a url. Writes go downward, game then its
 * questions then each question's answers, and each new row id is passed to the child insert. Reads
 * climb the same chain, with getPlayingHistoryQuestion calling getPlayingHistoryAnswer for each
 * question row.
 */
package etf.unibl.quizgeography.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import etf.unibl.quizgeography.news.News;
import etf.unibl.quizgeography.playinghistory.Answer;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryData;
import etf.unibl.quizgeography.playinghistory.PlayingHistoryQuestionAnswer;

import java.util.ArrayList;
import java.util.HashMap;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME="geography_quiz";
    public static final String PLAYING_HISTORY_TABLE_NAME="playing_data";
    public static final String PLAYING_QUESTION_TABLE_NAME="question";
    public static final String PLAYING_ANSWER_TABLE_NAME="answer";
    public static final String NEWS_CACHE_TABLE_NAME="news";
    private HashMap map;
    private Context ctx;
    public DBHelper(Context context) {
        // The schema version is 1. Raising it runs onUpgrade, which erases all stored data.
        super(context, DATABASE_NAME, null, 1);
        this.ctx=context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d("databaseLog","create database");
        // The code column ties each cached article to the country it was fetched for.
        sqLiteDatabase.execSQL(
                "create table news (id integer primary key, title text,description text,content text,published text,author text, url text,code text)"
        );
        sqLiteDatabase.execSQL(
                "create table playing_data (id integer primary key, date text, score text)"
        );
        sqLiteDatabase.execSQL(
                "create table question(id integer primary key,question integer,idimage integer,idplaying text,foreign key(idplaying) references "+PLAYING_HISTORY_TABLE_NAME+"(id))"
        );
        sqLiteDatabase.execSQL(
                "create table answer(id integer primary key, answer text,corect numeric,idquestion integer,foreign key(idquestion) references "+PLAYING_QUESTION_TABLE_NAME+"(id))"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Tables are dropped children first: answer, then question, then playing_data, then news.
        // They are then rebuilt empty, so every game and every cached article is lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS answer");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS question");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS playing_data");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS news");
        onCreate(sqLiteDatabase);
    }

    /**
     * Inserts the game row first and passes its new row id to each question insert. Each
     * question's new id then goes to its answers. A game with 2 questions of 4 answers each writes
     * 1 + 2 + 8 = 11 rows. The result of each insert is not checked, and true is returned in every
     * case.
     */
    public boolean insertPlayingHistory(PlayingHistoryData playingHistoryData ){
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("date",playingHistoryData.getDate());
        // The result goes into the score column, which getPlayingHistoryData reads back with
        // getInt.
        contentValues.put("score",playingHistoryData.getResult());
        long idPlaying=sqLiteDatabase.insert(PLAYING_HISTORY_TABLE_NAME,null,contentValues);
        for(PlayingHistoryQuestionAnswer playingHistoryQuestionAnswer:playingHistoryData.getHistoryQuestionAnswers()){
          long questionId=this.insertQuestion(playingHistoryQuestionAnswer,idPlaying);
          for(Answer answer:playingHistoryQuestionAnswer.getAnswerList()){
              this.insertAnswer(answer,questionId);
          }
        }
        return  true;
    }
    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 on failure. insertPlayingHistory
     * uses this id as the idquestion of the answers.
     */
    public long insertQuestion(PlayingHistoryQuestionAnswer  playingHistoryQuestionAnswer, long idplaying){
        Log.d("insertPlayingHistory",""+playingHistoryQuestionAnswer.getQuestion());
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("question",playingHistoryQuestionAnswer.getQuestion());
        contentValues.put("idplaying",idplaying);
        contentValues.put("idimage",playingHistoryQuestionAnswer.getIdImage());
      return  sqLiteDatabase.insert(PLAYING_QUESTION_TABLE_NAME,null,contentValues);

    }
    public boolean insertAnswer(Answer answer, long idquestion){
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("answer",answer.getAnswer());
        // The correct flag is read back in getPlayingHistoryAnswer by comparing the column to 1.
        contentValues.put("corect",answer.isCorrect());
        contentValues.put("idquestion",idquestion);
        sqLiteDatabase.insert(PLAYING_ANSWER_TABLE_NAME,null,contentValues);
        return  true;
    }
    public boolean insertNews(News news,String countryCode){
        Log.d("databaseLog","Unosenje podatak o novostima");
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("title",news.getTitle());
        contentValues.put("author",news.getAuthor());
        contentValues.put("content",news.getContent());
        contentValues.put("url",news.getUrl());
        contentValues.put("published",news.getPublishedAt());
        contentValues.put("description",news.getDescription());
        contentValues.put("code",countryCode);
        // Any row with the same code and url is deleted before the insert, so caching an article
        // again replaces it instead of duplicating it. The same url cached under two different
        // codes keeps two rows.
        sqLiteDatabase.delete(NEWS_CACHE_TABLE_NAME,"code=? and url=?",new String[]{countryCode,news.getUrl()});

        sqLiteDatabase.insert(NEWS_CACHE_TABLE_NAME,null,contentValues);

        return  true;
    }
    public ArrayList<PlayingHistoryData> getPlayingHistoryData(){
        ArrayList<PlayingHistoryData> list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // The query has no ORDER BY, so callers that need an order sort the list themselves, as
        // PlayingHistoryFragment does. On an empty table, moveToFirst leaves the cursor after the
        // last row, the loop never runs, and an empty list is returned.
        Cursor res = sqLiteDatabase.rawQuery( "select * from playing_data", null );
             res.moveToFirst();
            while(res.isAfterLast() == false){
                Log.d("databaseLog","broj redova:"+list.size());
                // The id is set separately because the constructor takes only the date and the
                // score.
                PlayingHistoryData playingHistoryData=new PlayingHistoryData(res.getString(res.getColumnIndex("date")),res.getInt(res.getColumnIndex("score")));
                playingHistoryData.setId(res.getInt(res.getColumnIndex("id")));
                list.add(playingHistoryData);
                res.moveToNext();
            }
        res.close();
        Log.d("databaseLog","vraca nazad:");
        return list;
    }
    public ArrayList<PlayingHistoryQuestionAnswer> getPlayingHistoryQuestion( int idPlaying){
        ArrayList<PlayingHistoryQuestionAnswer> list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Loads the questions of one game. Each question's answers come from a separate query
        // keyed by that question's row id, so a game with n questions runs n + 1 queries.
        Cursor res = sqLiteDatabase.rawQuery( "select * from question where idplaying="+idPlaying, null );
        res.moveToFirst();
        while(res.isAfterLast() == false){
            Log.d("databaseLog","broj redova:"+list.size());
                PlayingHistoryQuestionAnswer playingHistoryQuestionAnswer=new PlayingHistoryQuestionAnswer(res.getInt(res.getColumnIndex("question")),res.getInt(res.getColumnIndex("idimage")));
                // The row id of the question links it to its answers.
                playingHistoryQuestionAnswer.setAnswerList(this.getPlayingHistoryAnswer(res.getInt(res.getColumnIndex("id"))));
                list.add(playingHistoryQuestionAnswer);
            res.moveToNext();
        }
        res.close();

        return list;
    }
    public ArrayList<Answer> getPlayingHistoryAnswer(int idQuestion){
        ArrayList<Answer> list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor res = sqLiteDatabase.rawQuery( "select * from answer where idquestion="+idQuestion, null );
        res.moveToFirst();
        while(res.isAfterLast() == false){

            // A stored flag counts as correct only when it equals exactly 1; any other value reads
            // as false.
            list.add(new Answer(res.getString(res.getColumnIndex("answer")),res.getInt(res.getColumnIndex("corect"))==1));
            res.moveToNext();
        }
        res.close();
        Log.d("databaseLog","vraca nazad:");
        Log.d("databaselog","number of answer is:"+list.size());
        return list;
    }
    public ArrayList<News> getCacheNews(String code){
        ArrayList<News> list=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        // Returns only the articles cached for one country code. The code is passed as a bound
        // argument.
        Cursor res = sqLiteDatabase.rawQuery( "select * from news where code=?", new String[]{code} );
        res.moveToFirst();
        while(res.isAfterLast() == false){

            // The News constructor receives title, author, url, published, content and description
            // in that order, which differs from the table's column order. A change to that
            // constructor must keep this call matching it.
            list.add(new News(res.getString(res.getColumnIndex("title")),res.getString(res.getColumnIndex("author")),res.getString(res.getColumnIndex("url")),
                    res.getString(res.getColumnIndex("published")),res.getString(res.getColumnIndex("content")),res.getString(res.getColumnIndex("description"))));
            res.moveToNext();
        }
        res.close();
        return list;
    }
}
