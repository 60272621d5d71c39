/*
 * Passes a page request from the view to the model along with the context field, and turns the
 * model's callbacks into calls on the view.
 */
package com.zendatia.hxsdhx.ui.friend;

import com.zendatia.hxsdhx.data.ResponseListener;
import com.zendatia.hxsdhx.data.entity.StudentEntity;
import com.zendatia.hxsdhx.data.entity.StudentListEntity;

import java.util.ArrayList;

public class FriendPresenter extends FriendContract.Presenter {
    @Override
    void getFriends(String token, int classId, int currentPageNumber, int pageSize) {
        mModel.getFriends(context, token, classId, currentPageNumber, pageSize, new ResponseListener<StudentListEntity>() {
            @Override
            public void onSuccess(StudentListEntity obj) {
                // A null student list becomes an empty one, so getFriendsSuc never receives null
                // from here and the activity's empty-page handling applies.
                if (obj.getStudentList()==null){
                    mView.getFriendsSuc(new ArrayList<StudentEntity>());
                }else {
                    mView.getFriendsSuc(obj.getStudentList());
                }
            }

            @Override
            public void onError(String msg) {
                mView.getFriendsErr(msg);
            }
        });
    }
}
