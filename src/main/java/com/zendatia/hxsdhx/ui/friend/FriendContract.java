/*
 * Declares the three roles of the student list screen. The View receives either a list of students
 * or an error message. The Model fetches one page of a class's students and reports through a
 * ResponseListener. The Presenter takes the same request without a Context and connects the other
 * two.
 */
package com.zendatia.hxsdhx.ui.friend;

import android.content.Context;

import com.zendatia.hxsdhx.base.HX_BaseModel;
import com.zendatia.hxsdhx.base.HX_BasePresenter;
import com.zendatia.hxsdhx.base.HX_BaseView;
import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.StudentEntity;
import com.zendatia.hxsdhx.data.entity.StudentListEntity;

import java.util.List;

public interface FriendContract {

    interface View extends HX_BaseView{
        void getFriendsSuc(List<StudentEntity> datas);
        void getFriendsErr(String msg);
    }
    
    interface Model extends  HX_BaseModel{
        void getFriends(Context context,String token,int classId,int currentPageNumber,int pageSize,ResponseListener<StudentListEntity>responseListener);
    }

    
    abstract   class Presenter extends HX_BasePresenter<Model,View>{
        abstract void getFriends(String token,int classId,int currentPageNumber,int pageSize);

    }
}
