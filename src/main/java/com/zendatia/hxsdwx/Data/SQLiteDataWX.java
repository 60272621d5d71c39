/*
 * Keeps one greenDAO session open on the local SQLite file and offers insert, delete, update,
 * count and list operations on three tables: video, Course and wxplay. init must run first with a
 * Context, because the private constructor builds its open helper from the stored mAppContext, and
 * getInstance does not set it. Inserts go through the generated DAOs. Deletes, updates, counts and
 * listings build raw SQL strings from numeric arguments and run them on the session's database.
 * Every reading method walks a Cursor, copies named columns into new entity objects and closes the
 * cursor before returning, and the paged listings share the same limit/offset arithmetic on a
 * 1-based page index.
 */
package com.zendatia.hxsdwx.Data;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.zendatia.hxsdlibrary.Common.GreenDaoContext;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.Entity.SQLitewxPlay;
import com.zendatia.hxsdwx.Data.db.DaoMaster;
import com.zendatia.hxsdwx.Data.db.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 *  SQLite数据库
 */
public class SQLiteDataWX {

    /**
     * The only session any method uses, created once in the constructor; its getDatabase() handle
     * runs all the raw SQL below.
     */
    private DaoSession daoSession;
    /**
     * Shared instance, set by init or getInstance; both are static synchronized, so creation is
     * serialized on the class object.
     */
    private static SQLiteDataWX SQLiteDataInstance = null;
    /**
     * Set only by init and read by the constructor, so it must hold a Context before the first
     * instance is built.
     */
    private static Context mAppContext;
    //数据库名
    private final  String dbName="hxsd.db";
    private SQLiteDataWX() {

        // The Context is wrapped in GreenDaoContext before it reaches the helper, and dbName picks
        // the file on disk.
        GreenDaoOpenHelper helperSD = new GreenDaoOpenHelper(new GreenDaoContext(mAppContext), dbName, null);
        // getWritableDatabase is called here, so the database is opened when the singleton is
        // built, not on the first query.
        DaoMaster daoMasterSD = new DaoMaster(helperSD.getWritableDatabase());
        daoSession = daoMasterSD.newSession();
    }

    /**
     * Returns the shared instance, building it from the current mAppContext only if init has not
     * already done so.
     */
    public static synchronized SQLiteDataWX getInstance() {
        if (SQLiteDataInstance == null) {
            synchronized (SQLiteDataWX.class) {
                if (SQLiteDataInstance == null)
                    SQLiteDataInstance = new SQLiteDataWX();
            }
        }
        return SQLiteDataInstance;
    }

    /**
     * Only the first call has any effect; later calls keep the first context and instance, even
     * when given a different Context.
     */
    public static synchronized void init(Context context) {
        if (SQLiteDataInstance == null) {
            mAppContext = context;
            SQLiteDataInstance = new SQLiteDataWX();
        }
    }


    /**
     * insertOrReplace overwrites a row with the same key instead of failing, so saving a known
     * video again updates it in place.
     */
    public void InsertVideo(SQLiteVideo sqLiteVideo){
            daoSession.getSQLiteVideoDao().insertOrReplace(sqLiteVideo);
    }

    /**
     * A video row is addressed by the triple course_id, video_id, Category; UpdateVideoStatus and
     * isExistVideo use the same triple.
     */
    public void DeleteVideo(long CourseId,long videoid,long Category){
        String deleteVideoSql= "DELETE FROM video where course_id="+CourseId+" AND video_id="+videoid+" and Category="+Category ;
        daoSession.getDatabase().execSQL(deleteVideoSql);
    }

    public void DeleteAllVideo(){
        // The always-true condition matches every row, so the whole video table is emptied.
        String deleteVideoSql= "DELETE FROM video where 1=1" ;
        daoSession.getDatabase().execSQL(deleteVideoSql);
    }

    public void DeleteVideoIdentifyIsNull(){
        // ifnull turns NULL into '', so this one comparison removes rows whose identify is NULL
        // and rows where it is an empty string.
        String deleteVideoSql= "DELETE FROM video where ifnull(identify,'')='' " ;
        daoSession.getDatabase().execSQL(deleteVideoSql);
    }


    /**
     * Counts only rows whose chapter id is above 2; for a course with videos in chapters 1, 2, 3
     * and 5, the result is 2.
     */
    public  int getVideoCount(int course_id,int Category){
        int count=0;
        //第三章起才是视频
        String selectSql= "select count(*) from video where course_id="+course_id +" and course_chapter_id>2 and Category="+Category ;

        Cursor cs=daoSession.getDatabase().rawQuery(selectSql,null);
        // count(*) always yields exactly one row, so on a non-null cursor moveToNext succeeds and
        // count stays 0 only when the cursor is null.
        if(cs!=null && cs.moveToNext())
        {
             count=cs.getInt(0);

        }
        // The cursor is closed in a separate check so it is released even when no row was read.
        if(cs!=null)
        {
             cs.close();
        }
        return count;
    }

    /**
     * Matches one exact chapter id, so chapters 1 and 2 can be counted here even though
     * getVideoCount(course_id, Category) skips them.
     */
    public  int getVideoCountBuyChapterId(int course_id,int ChapterId,int Category){
        int count=0;
        String selectSql= "select count(*) from video where course_id="+course_id +" and course_chapter_id="+ChapterId+" and Category="+Category ;

        Cursor cs=daoSession.getDatabase().rawQuery(selectSql,null);
        if(cs!=null && cs.moveToNext())
        {
            count=cs.getInt(0);

        }
        if(cs!=null)
        {
            cs.close();
        }
        return count;
    }

    /**
     * Counts every row in video with no filter.
     */
    public  int getVideoCount(){
        int count=0;
        String selectSql= "select count(*) from video" ;
        Cursor cs=daoSession.getDatabase().rawQuery(selectSql,null);
        if(cs!=null && cs.moveToNext())
        {
            count=cs.getInt(0);

        }
        if(cs!=null)
        {
            cs.close();
        }
        return count;
    }

    /**
     * Counts rows with the given status across all courses and categories.
     */
    public  int getVideoCount(int videoStatus){
        int count=0;
        String selectSql= "select count(*) from video where video_status="+videoStatus ;

        Cursor cs=daoSession.getDatabase().rawQuery(selectSql,null);
        if(cs!=null && cs.moveToNext())
        {
            count=cs.getInt(0);

        }
        if(cs!=null)
        {
            cs.close();
        }
        return count;
    }

    /**
     * Narrows the status count to a single course and Category.
     */
    public  int getVideoCount(int course_id,int Category,int videoStatus){
        int count=0;
        String selectSql= "select count(*) from video where course_id="+course_id +" and Category="+Category+" AND video_status="+videoStatus ;

        Cursor cs=daoSession.getDatabase().rawQuery(selectSql,null);
        if(cs!=null && cs.moveToNext())
        {
            count=cs.getInt(0);

        }
        if(cs!=null)
        {
            cs.close();
        }
        return count;
    }

    /**
     * Writes the status to every row matching the triple; if none match, nothing changes and no
     * error is raised.
     */
    public void UpdateVideoStatus(long courseid,long videoid,long Category,int status ){
        String updateVideoStatusSql= "Update video set video_status="+status+" where course_id="+courseid+" AND video_id="+videoid+" and Category="+Category ;
        daoSession.getDatabase().execSQL(updateVideoStatusSql);
    }


    /**
     * True when at least one row matches the triple; only the first row is checked.
     */
    public boolean isExistVideo(int courseId, int videoId, int Category){
        boolean isExsit=false;

        String selectSql = "select * from video where course_id=" + courseId+" AND video_id="+videoId+" and Category="+Category ;

        Cursor cs=daoSession.getDatabase().rawQuery(selectSql,null);
        if(cs !=null && cs.moveToNext()){
            isExsit=true;
        }

        if(cs!=null)
        {
            cs.close();
        }
        return isExsit;

    }
    public void UpdateCourseVideoCount(int courseId,int Category,int videoCount ){
        // The count is stored exactly as given on the Course row with matching cid and Category;
        // nothing here derives it from the video table.
        String updateVideoStatusSql= "update course set videoCount="+videoCount+" where cid ="+courseId+" and Category="+Category ;
        daoSession.getDatabase().execSQL(updateVideoStatusSql);
    }

    //根据 course_id,course_video_id,video_id 获取视频
    public  SQLiteVideo getVideoModel(int course_id,int video_id,int course_video_id,int Category,int videoStatus){
        // Stays null when no row matches all five filters; when several match, only the first one
        // is copied.
        SQLiteVideo SQLiteVideoModel=null;
        String selectSqlVideo= "select * from video where course_id="+course_id +" AND Category="+Category+" AND video_id="+video_id+" AND course_video_id="+course_video_id+" AND video_status="+videoStatus ;

        Cursor cs=daoSession.getDatabase().rawQuery(selectSqlVideo,null);

        if(cs!=null && cs.moveToNext())
        {
            SQLiteVideoModel=new SQLiteVideo();
            // Columns are looked up by name; video_id is read with getLong and the other numeric
            // columns with getInt, to match the setter types.
            SQLiteVideoModel.setVideo_id(cs.getLong(cs.getColumnIndex("video_id")));
            SQLiteVideoModel.setCourse_id(cs.getInt(cs.getColumnIndex("course_id")));
            SQLiteVideoModel.setCourse_chapter_id(cs.getInt(cs.getColumnIndex("course_chapter_id")));
            SQLiteVideoModel.setVideo_title(cs.getString(cs.getColumnIndex("video_title")));
            SQLiteVideoModel.setVideo_size(cs.getInt(cs.getColumnIndex("video_size")));
            SQLiteVideoModel.setIdentify(cs.getString(cs.getColumnIndex("identify")));
            SQLiteVideoModel.setCategory(cs.getInt(cs.getColumnIndex("Category")));
            SQLiteVideoModel.setVideo_status(cs.getInt(cs.getColumnIndex("video_status")));
            SQLiteVideoModel.setCourse_video_id(cs.getInt(cs.getColumnIndex("course_video_id")));
            // The learn status comes from the video_learn_status column.
            SQLiteVideoModel.setLearn_status(cs.getInt(cs.getColumnIndex("video_learn_status")));
        }
        if(cs!=null)
            cs.close();
        return SQLiteVideoModel;
    }

    public  List<SQLiteVideo> getVideoList(long course_id,long Category,int pageSize,int pageIndex){
        List<SQLiteVideo> sqLiteVideoList=new ArrayList<>();
        // The offset is pageSize*(pageIndex-1), so pages start at 1: pageSize 20 with pageIndex 3
        // gives limit 20 offset 40, which is rows 41 to 60 in ascending video_id order.
        String selectSqlVideo= "select * from video where course_id="+course_id +" AND Category="+Category+ "  "
                + " ORDER BY video_id ASC limit "+pageSize+" offset "+pageSize*(pageIndex-1) ;

        Cursor cs=daoSession.getDatabase().rawQuery(selectSqlVideo,null);

        if(cs!=null)
        {
            // With no matching rows the loop never runs and an empty list, not null, is returned.
            while(cs.moveToNext()){
                SQLiteVideo SQLiteVideoModel=new SQLiteVideo();
                SQLiteVideoModel.setVideo_id(cs.getLong(cs.getColumnIndex("video_id")));
                SQLiteVideoModel.setCourse_id(cs.getInt(cs.getColumnIndex("course_id")));
                SQLiteVideoModel.setCourse_chapter_id(cs.getInt(cs.getColumnIndex("course_chapter_id")));
                SQLiteVideoModel.setVideo_title(cs.getString(cs.getColumnIndex("video_title")));
                SQLiteVideoModel.setVideo_size(cs.getInt(cs.getColumnIndex("video_size")));
                SQLiteVideoModel.setIdentify(cs.getString(cs.getColumnIndex("identify")));
                SQLiteVideoModel.setCategory(cs.getInt(cs.getColumnIndex("Category")));
                SQLiteVideoModel.setVideo_status(cs.getInt(cs.getColumnIndex("video_status")));
                SQLiteVideoModel.setCourse_video_id(cs.getInt(cs.getColumnIndex("course_video_id")));
                SQLiteVideoModel.setLearn_status(cs.getInt(cs.getColumnIndex("video_learn_status")));
                sqLiteVideoList.add(SQLiteVideoModel);
            }

        }
        if(cs!=null)
            cs.close();
        return sqLiteVideoList;
    }

    public List<SQLiteVideo> getVideoList(long course_id,long Category,int video_status,int pageSize,int pageIndex){
        List<SQLiteVideo> sqLiteVideoList=new ArrayList<>();
        // Same paging and video_id ordering as the overload above, plus a video_status filter.
        String selectSqlVideo= "select * from video where course_id="+course_id +" AND Category="+Category+" AND video_status="+video_status+ "  "
                + " ORDER BY video_id ASC limit "+pageSize+" offset "+pageSize*(pageIndex-1) ;
        Log.i("==========","========111==标识是伪造的节点==="+"sss=="+selectSqlVideo);
        Cursor cs=daoSession.getDatabase().rawQuery(selectSqlVideo,null);

        if(cs!=null)
        {
            while(cs.moveToNext()){
                SQLiteVideo SQLiteVideoModel=new SQLiteVideo();
                SQLiteVideoModel.setVideo_id(cs.getLong(cs.getColumnIndex("video_id")));
                SQLiteVideoModel.setCourse_id(cs.getInt(cs.getColumnIndex("course_id")));
                SQLiteVideoModel.setCourse_chapter_id(cs.getInt(cs.getColumnIndex("course_chapter_id")));
                SQLiteVideoModel.setVideo_title(cs.getString(cs.getColumnIndex("video_title")));
                SQLiteVideoModel.setVideo_size(cs.getInt(cs.getColumnIndex("video_size")));
                SQLiteVideoModel.setIdentify(cs.getString(cs.getColumnIndex("identify")));
                SQLiteVideoModel.setCategory(cs.getInt(cs.getColumnIndex("Category")));
                SQLiteVideoModel.setVideo_status(cs.getInt(cs.getColumnIndex("video_status")));
                SQLiteVideoModel.setCourse_video_id(cs.getInt(cs.getColumnIndex("course_video_id")));
                SQLiteVideoModel.setLearn_status(cs.getInt(cs.getColumnIndex("video_learn_status")));
                sqLiteVideoList.add(SQLiteVideoModel);
            }
        }
        if(cs!=null)
            cs.close();
        return sqLiteVideoList;
    }


    //获取所有video
    public List<SQLiteVideo> getVideoList( int video_status,int pageSize,int pageIndex){
        // Lists matching videos from every course and category, using the same 1-based paging by
        // video_id.
        List<SQLiteVideo> sqLiteVideoList=new ArrayList<>();
        String selectSqlVideo= "select * from video where video_status="+video_status
                + " ORDER BY video_id ASC limit "+pageSize+" offset "+pageSize*(pageIndex-1) ;
        Cursor cs=daoSession.getDatabase().rawQuery(selectSqlVideo,null);

        if(cs!=null)
        {
            while(cs.moveToNext()){
                SQLiteVideo SQLiteVideoModel=new SQLiteVideo();
                SQLiteVideoModel.setVideo_id(cs.getLong(cs.getColumnIndex("video_id")));
                SQLiteVideoModel.setCourse_id(cs.getInt(cs.getColumnIndex("course_id")));
                SQLiteVideoModel.setCourse_chapter_id(cs.getInt(cs.getColumnIndex("course_chapter_id")));
                SQLiteVideoModel.setVideo_title(cs.getString(cs.getColumnIndex("video_title")));
                SQLiteVideoModel.setVideo_size(cs.getInt(cs.getColumnIndex("video_size")));
                SQLiteVideoModel.setIdentify(cs.getString(cs.getColumnIndex("identify")));
                SQLiteVideoModel.setCategory(cs.getInt(cs.getColumnIndex("Category")));
                SQLiteVideoModel.setVideo_status(cs.getInt(cs.getColumnIndex("video_status")));
                SQLiteVideoModel.setCourse_video_id(cs.getInt(cs.getColumnIndex("course_video_id")));
                SQLiteVideoModel.setLearn_status(cs.getInt(cs.getColumnIndex("video_learn_status")));
                sqLiteVideoList.add(SQLiteVideoModel);
            }
        }
        if(cs!=null)
            cs.close();
        return sqLiteVideoList;
    }


    //获取所有正在下载的video
    public List<SQLiteVideo> getDownloadingVideoList(){
        List<SQLiteVideo> sqLiteVideoList=new ArrayList<>();
        // Returns every row with status 0 in one list, without paging, ordered by video_id.
        String selectSqlVideo= "select * from video where video_status=0 ORDER BY video_id ASC";
        Cursor cs=daoSession.getDatabase().rawQuery(selectSqlVideo,null);

        if(cs!=null)
        {
            while(cs.moveToNext()){
                SQLiteVideo SQLiteVideoModel=new SQLiteVideo();
                SQLiteVideoModel.setVideo_id(cs.getLong(cs.getColumnIndex("video_id")));
                SQLiteVideoModel.setCourse_id(cs.getInt(cs.getColumnIndex("course_id")));
                SQLiteVideoModel.setCourse_chapter_id(cs.getInt(cs.getColumnIndex("course_chapter_id")));
                SQLiteVideoModel.setVideo_title(cs.getString(cs.getColumnIndex("video_title")));
                SQLiteVideoModel.setVideo_size(cs.getInt(cs.getColumnIndex("video_size")));
                SQLiteVideoModel.setIdentify(cs.getString(cs.getColumnIndex("identify")));
                SQLiteVideoModel.setCategory(cs.getInt(cs.getColumnIndex("Category")));
                SQLiteVideoModel.setVideo_status(cs.getInt(cs.getColumnIndex("video_status")));
                SQLiteVideoModel.setCourse_video_id(cs.getInt(cs.getColumnIndex("course_video_id")));
                SQLiteVideoModel.setLearn_status(cs.getInt(cs.getColumnIndex("video_learn_status")));
                sqLiteVideoList.add(SQLiteVideoModel);
            }
        }
        if(cs!=null)
            cs.close();
        return sqLiteVideoList;
    }

    public void InsertCourse(SQLiteCourse sqLiteCourse){

        // Course rows are checked by cid and Category before inserting, so a duplicate is skipped
        // and an existing row keeps its old title and cover, unlike InsertVideo, which overwrites.
        // cid and Category must both be set, since their intValue is read here.
        if(!isExsitCourse(sqLiteCourse.getCid().intValue(),sqLiteCourse.getCategory().intValue()))
            daoSession.getSQLiteCourseDao().insert(sqLiteCourse);

    }
    public void DeleteCourse(int CourseId,int Category){
        // Removes only the Course row; video rows of that course are left for DeleteVideo or
        // DeleteAllVideo.
        String deleteCourseSql= "DELETE  from Course where cid="+CourseId+" and Category="+Category ;
        daoSession.getDatabase().execSQL(deleteCourseSql);
    }

    public void DeleteAllCourse(){
        // The always-true condition empties the Course table.
        String deleteCourseSql= "DELETE from Course where 1=1" ;
        daoSession.getDatabase().execSQL(deleteCourseSql);
    }
    //是否存在课程
    public boolean isExsitCourse(int CourseId, int Category){
        boolean isExsit=false;
        // SQLite table names ignore case, so Course here and course in UpdateCourseVideoCount
        // refer to the same table.
        String selectSql = "select * from Course where cid=" + CourseId+" and Category="+Category ;
        Cursor cs=daoSession.getDatabase().rawQuery(selectSql,null);
        if(cs !=null && cs.moveToNext()){
            isExsit=true;
        }
        if(cs!=null)
        {
            cs.close();
        }
        return isExsit;

    }

    public  List<SQLiteCourse> getCourseList(int pageSize,int pageIndex){
        List<SQLiteCourse> sqLiteCourseList=new ArrayList<>();
        // No ORDER BY is given here, unlike the video listings; paging uses the same 1-based
        // offset formula.
        String selectSqlCouse= "select * from Course  limit "+pageSize+" offset "+pageSize*(pageIndex-1) ;
        Cursor cs=daoSession.getDatabase().rawQuery(selectSqlCouse,null);

        if(cs!=null)
        {
            while(cs.moveToNext()){
                SQLiteCourse SQLiteCourseModel=new SQLiteCourse();
                // Category and cid are read with getLong and videoCount with getInt, to match the
                // entity's setters.
                SQLiteCourseModel.setCategory(cs.getLong(cs.getColumnIndex("Category")));
                SQLiteCourseModel.setCcoverurl(cs.getString(cs.getColumnIndex("cCoverUrl")));
                SQLiteCourseModel.setCid(cs.getLong(cs.getColumnIndex("cid")));
                SQLiteCourseModel.setCtitle(cs.getString(cs.getColumnIndex("cTitle")));
                SQLiteCourseModel.setVideocount(cs.getInt(cs.getColumnIndex("videoCount")));
                sqLiteCourseList.add(SQLiteCourseModel);
            }

        }
        if(cs!=null)
            cs.close();
        return sqLiteCourseList;

    }

    //有视频的课程
    public  List<SQLiteCourse> getCourseListVideo(int pageSize,int pageIndex){
        List<SQLiteCourse> sqLiteCourseList=new ArrayList<>();
        // The correlated subquery sums video_status over the videos whose course_id equals the
        // course's cid. Statuses 0, 0, 1 give a sum of 1, so the course is kept; all zeros give 0,
        // so it is dropped. A course with no video rows gets a NULL sum, which fails the > 0 test.
        // Category is not part of this match.
        String selectSqlCouse= "select * from Course c where (select sum(v.video_status) from video v WHERE c.cid=v.course_id)>0 limit "+pageSize+" offset "+pageSize*(pageIndex-1) ;
        Cursor cs=daoSession.getDatabase().rawQuery(selectSqlCouse,null);

        if(cs!=null)
        {
            while(cs.moveToNext()){
                SQLiteCourse SQLiteCourseModel=new SQLiteCourse();
                SQLiteCourseModel.setCategory(cs.getLong(cs.getColumnIndex("Category")));
                SQLiteCourseModel.setCcoverurl(cs.getString(cs.getColumnIndex("cCoverUrl")));
                SQLiteCourseModel.setCid(cs.getLong(cs.getColumnIndex("cid")));
                SQLiteCourseModel.setCtitle(cs.getString(cs.getColumnIndex("cTitle")));
                SQLiteCourseModel.setVideocount(cs.getInt(cs.getColumnIndex("videoCount")));
                sqLiteCourseList.add(SQLiteCourseModel);
            }

        }
        if(cs!=null)
            cs.close();
        return sqLiteCourseList;

    }

    public void InsertWxPlay(SQLitewxPlay sqLitewxPlay){
        // insertOrReplace overwrites a row with the same key, so saving again replaces the stored
        // position.
        daoSession.getSQLitewxPlayDao().insertOrReplace(sqLitewxPlay);

    }

    public void DeleteAllWxPlay(){
        // Removes every saved row from wxplay.
        String sql= "DELETE from wxplay where 1=1";
        daoSession.getDatabase().execSQL(sql);
    }

    public  SQLitewxPlay getWxPlayByVideoId(int courseId){
        SQLitewxPlay sqLitewxPlay=null;
        // The filter is on course_id, the value passed in.
        String selectSqlCouse= "select * from wxplay where course_id="+courseId ;
        Cursor cs=daoSession.getDatabase().rawQuery(selectSqlCouse,null);
        if(cs!=null)
        {
            // Each matching row replaces the previous object, so the last row read is returned, or
            // null when none match.
            while(cs.moveToNext()){
                sqLitewxPlay=new SQLitewxPlay();
                // video_id is read with getInt and course_id with getLong, to match the setters of
                // SQLitewxPlay.
                sqLitewxPlay.setVideo_id(cs.getInt(cs.getColumnIndex("video_id")));
                sqLitewxPlay.setCourse_id(cs.getLong(cs.getColumnIndex("course_id")));
                sqLitewxPlay.setCourse_chapter_id(cs.getInt(cs.getColumnIndex("course_chapter_id")));
                sqLitewxPlay.setPlay_position(cs.getInt(cs.getColumnIndex("play_position")));
            }
            // Closing happens inside the outer null check, after the loop has read every row.
            if(cs!=null){
                cs.close();
            }
        }
        return sqLitewxPlay;
    }
}
