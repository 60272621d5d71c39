/*
 * Bottom popup showing an arc menu that starts IssueActivity for a picture post or
 * IssueVideoActivity for a video post. The popup dismisses itself once the menu finishes its
 * closing animation, or straight away when the arc menu view itself is clicked.
 */
package com.zendatia.product.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.ArcMenuViewHXSD;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.product.R;
import com.zendatia.product.ui.issue.IssueActivity;
import com.zendatia.product.ui.issue.IssueVideoActivity;

public class PopupWindowArcMenu extends BottomPushPopupWindow<Void>
{
    /**
     * Context used to start the post activities.
     */
    private Context mContext;

    public PopupWindowArcMenu(Context context, Void data)
    {
        super(context, data);
        mContext = context;
    }

    @Override
    protected View generateCustomView(Void data)
    {
        setAnimations(false);
        View view = View.inflate(context, R.layout.popwindow_arc_menu, null);
        final ArcMenuViewHXSD arcMenu = view.findViewById(R.id.arcmenu_add_article);
        arcMenu.setOnMenuItemClickListener(new ArcMenuViewHXSD.OnMenuItemClickListener()
        {
            @Override
            public void onClick(View view, int pos)
            {
                // pos carries the view id of the tapped button, so it is compared with ids rather
                // than indices; any other id does nothing.
                if (R.id.btn_picture == pos)
                {
                    Intent intent = new Intent(mContext, IssueActivity.class);
                    mContext.startActivity(intent);
                } else if (R.id.btn_video == pos)
                {
                    Intent intent = new Intent(mContext, IssueVideoActivity.class);
                    mContext.startActivity(intent);
                }
            }


            @Override
            public void menuAnimationEnd(ArcMenuViewHXSD.Status status)
            {
                // Dismisses only once the close animation has ended; other statuses leave the
                // popup open.
                if (ArcMenuViewHXSD.Status.CLOSE == status)
                {
                    dismiss();
                }
            }
        });
        // A click on the arc menu view itself dismisses at once, without waiting for an animation.
        arcMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        return view;
    }


}
