/*
 * Lays out and animates an arc menu. The child tagged startmenu sits at the bottom centre, and
 * every other child is placed on a circle around that button's centre, at 45 degrees and then in
 * 90-degree steps. mStatus holds OPEN or CLOSE. toggleMenu slides the items between the bottom
 * centre and their places and then flips mStatus, while rotateCButton turns the start button
 * between 0 and 45 degrees. The first layout pass with changed set opens the menu.
 * OnMenuItemClickListener receives item clicks and the end of each button rotation.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.List;

public class ArcMenuViewHXSD extends ViewGroup implements View.OnClickListener
{
    /**
     * May stay null; every call site checks it before use.
     */
    private OnMenuItemClickListener mOnMenuItemClickListener;





    public static enum  Status {
        OPEN , CLOSE
    }
    /**
     * 中心的开始菜单
     */
    private View mCButton;

    /**
     * Every child except the start button, in child order; the index picks each item's angle, and
     * the list is rebuilt on each changed layout.
     */
    private List<View> childMenuView;
    /**
     * 菜单项到中心的半径
     */
    private int mRadius = 60;

    /**
     * 当前菜单的状态
     */
    private Status mStatus = Status.CLOSE;

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }



    /**
     * The other two constructors chain here, so childMenuView always exists before the first
     * layout.
     */
    public ArcMenuViewHXSD(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        childMenuView = new ArrayList<View>();
    }

    public ArcMenuViewHXSD(Context context) {
        this(context, null);
    }

    public ArcMenuViewHXSD(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 测量设置每个子控件的大小
        int count = getChildCount();
        // Children are measured here so their getMeasuredWidth and getMeasuredHeight are valid in
        // onLayout.
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);

            //measureChild是每个控件都要调用的来测量控件的方法
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        // The base implementation sets this view's own size; children do not affect it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置menuItem的布局，为一个圆形，但是最下面是开始按钮本身的大小
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        if (changed)
        {
            //获取半径
            mRadius = getMeasuredWidth() / 2 - 30;
            childMenuView.clear();
            int count = getChildCount();
            for (int i = 0; i < count; i++)
            {
                View child = this.getChildAt(i);
                // Every child needs a tag, or toString throws. The match ignores case. If several
                // children carry the tag, the last one wins; if none does, mCButton stays null and
                // layoutCButton throws.
                if (child.getTag().toString().toLowerCase().equals("startmenu"))
                {
                    mCButton = child;
                } else {
                    childMenuView.add(child) ;
                    }
            }
            // The start button is laid out first because layoutMenuItems and toggleMenu use
            // mCButton.getHeight(), which is set only by its layout.
            layoutCButton();
            //设置传进来的menuitem的位置
            layoutMenuItems();
            // Starting from CLOSE, this call animates the menu open and leaves mStatus as OPEN.
            exeMenu();
        }

    }

    /**
     * 定位开始按钮的位置
     */
    private void layoutCButton()
    {
        // The view itself handles start-button clicks in onClick.
        mCButton.setOnClickListener(this);

        int buttonWidth = mCButton.getMeasuredWidth();
        int buttonHeight = mCButton.getMeasuredHeight();
        int parentWidth=getMeasuredWidth();
        int parentHeight=getMeasuredHeight();

        // This sits the button on the bottom edge, centred horizontally; for example, a 300x300
        // view and a 60x60 button give left 120 and top 240.
        int top = parentHeight - buttonHeight;
        int bottom = top + buttonHeight;
        int left = (parentWidth - buttonWidth) / 2;
        mCButton.layout(left,top, left+buttonWidth,bottom);
    }


    /**
     * 设置每个menuitem的位置
     */
    private void layoutMenuItems()
    {
        int count = childMenuView.size();
        for (int i = 0; i < count; i++)
        {
            //每个子布局
            View child = childMenuView.get(i);

            int cl = getMeasuredWidth();
            int ct = getMeasuredHeight();

            //每个menuitem相隔90度，从45度开始
            double angel = Math.PI / 2;

            double startAngle= 0.7853981633974483;
            // For example, item 0 is at 45 degrees, item 1 at 135, item 2 at 225 and item 3 at
            // 315, so items 2 and 3 land below the circle's centre.
            double itemAngle=angel * i +startAngle;

            double radiusForSin=mRadius* Math.sin(itemAngle) ;
            double radiusForCos=mRadius* Math.cos(itemAngle) ;
            // The int cast truncates toward zero; with radius 120, cos 135 degrees gives -84.85,
            // which becomes -84.
            int cc = (int) radiusForCos;
            int cr = (int) radiusForSin;

            int cwidth = child.getMeasuredWidth();
            int cheight = child.getMeasuredHeight();

            // Worked example with width 300, item width 40 and radius 120: item 0 gets left 150 +
            // 84 - 20 = 214, and item 1 gets left 150 - 84 - 20 = 46.
            cc = cl / 2 + cc -cwidth / 2;
            // With height 300, item height 40 and button height 60, item 0 gets top 300 - 84 - 20
            // - 30 = 166.
            int cct = ct - cr -cheight / 2 - mCButton.getHeight()/2;
            child.layout(cc, cct, cc + cwidth, cct + cheight);
            // Items stay hidden until toggleMenu makes them visible.
            child.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // v is the start button, the only view that has this listener.
        if (mStatus == Status.CLOSE){
            rotateCButton(v,0,  45f,300);
        } else
        {
            rotateCButton(v, 45f,0,  300);
        }
        toggleMenu(300);
    }

    /**
     * Does the same as a start-button click, but targets mCButton directly, so onLayout can call
     * it without a view.
     */
    public void exeMenu() {
        if (mStatus == Status.CLOSE){
            rotateCButton(mCButton ,0f,  45f,300);
        } else
        {
            rotateCButton(mCButton, 45f,0,  300);
        }
        toggleMenu(300);
    }

    /**
     * 切换菜单
     */
    public void toggleMenu(int duration)
    {
        // The positions below repeat the arithmetic of layoutMenuItems, so cc and cr are the
        // item's laid-out left and top.
        int parentWidth = getMeasuredWidth();
        int parentHeight= getMeasuredHeight();

        //menitem数量
        int count = childMenuView.size();
        for (int i = 0; i < count; i++)
        {
            // 为menuItem添加平移动画
            final View childView = childMenuView.get(i);
            childView.setVisibility(View.VISIBLE);

            //每一个menuitem所对应的角度
            double angel = Math.PI / 2;
            double startAngle= 0.7853981633974483;
            double itemAngle=angel * i +startAngle;
            double radiusForSin=mRadius* Math.sin(itemAngle) ;
            double radiusForCos=mRadius* Math.cos(itemAngle) ;
            //然后利用三角函数的知识，去算出按钮笛卡尔坐标系的坐标
            // 然后通过到中点的距离，计算出按钮相反坐标系位置x或y需要平移的距离
            int cc = (int) radiusForCos;

            int cwidth = childView.getMeasuredWidth();
            int cheight = childView.getMeasuredHeight();

            cc = parentWidth / 2 + cc -cwidth / 2 ;

            // Unlike cr in layoutMenuItems, this is already the final top edge.
            int cr = parentHeight - (int) radiusForSin - cheight / 2 - mCButton.getHeight() / 2;

            AnimationSet animset = new AnimationSet(true);
            Animation tranAnim = null ;
            //判断当前开合状态
            if (mStatus == Status.CLOSE)
            {
                //画出所有菜单项出来

                //创建平移动画
                tranAnim = new TranslateAnimation(parentWidth /2 - cwidth / 2 -cc, 0, parentHeight -cr -cheight, 0);
                childView.setClickable(true);
                childView.setFocusable(true);
            }
            else
            {
                //菜单全部聚集在一点
                tranAnim = new TranslateAnimation(0, parentWidth/2 - cwidth / 2 -cc, 0, parentHeight -cr -cheight );
                childView.setClickable(false);
                childView.setFocusable(false);
            }
            // fillAfter keeps each item at the end of its animation.
            tranAnim.setFillAfter(true);
            tranAnim.setDuration(duration);

            // Staggers the starts over under 100 ms; with 4 items the offsets are 0, 25, 50 and 75
            // ms. The loop body runs only when count is positive, so the division never sees zero.
            tranAnim.setStartOffset(i * 100 / count);
            tranAnim.setAnimationListener(new Animation.AnimationListener()
            {

                @Override
                public void onAnimationStart(Animation animation)
                {
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // This runs after changeStatus at the end of toggleMenu, so a closing run
                    // hides the items and an opening run leaves them visible.
                    if (mStatus == Status.CLOSE){
                        childView.setVisibility(View.GONE);
                    }
                }
            });
            animset.addAnimation(tranAnim);
            // Checked before the flip, so opening uses the overshoot and closing the anticipate
            // interpolator.
            if (mStatus == Status.CLOSE) {
                animset.setInterpolator(new OvershootInterpolator());
            } else
            {
                animset.setInterpolator(new AnticipateInterpolator());
            }

            childView.startAnimation(animset);
            // position - 1 below gives back i, the item index. The pos passed to the listener is
            // the view id, not this index.
            final int position = i+1;
            childView.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (mOnMenuItemClickListener!= null) {
                        mOnMenuItemClickListener.onClick(childView, childView.getId());
                    }
                    // The clicked item grows and the others shrink, the button turns back to 0
                    // degrees and the status flips without calling toggleMenu.
                    menuItemAnim(position - 1);
                     rotateCButton(mCButton, 45f, 0, 300);
                    changeStatus();
                }

            });
        }
        // Flipped once, after every item's animation has been scheduled.
        changeStatus();
    }
    /**
     * 为main添加点击动画
     *
     * @param v
     */
    private void rotateCButton(View v, float start, float end, int duration)
    {
        // Pivots on the view's centre; fillAfter holds the final angle after the animation ends.
        RotateAnimation anim = new RotateAnimation(start, end,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(duration);
        anim.setFillAfter(true);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reports mStatus at the end of the animation, which is already flipped; opening
                // from CLOSE therefore reports OPEN.
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.menuAnimationEnd(mStatus);
                }
            }
        });

        v.startAnimation(anim);
    }

    /**
     * item 被点击后他的动画
     *
     * @param position
     */
    private void menuItemAnim(int position)
    {
        // Every item loses clickability, not only the clicked one.
        for (int i = 0; i < childMenuView.size(); i++)
        {
            View childView = childMenuView.get(i);
            if (i == position)
            {
                childView.startAnimation(scaleBigAnim(300));
            } else
            {
                childView.startAnimation(scaleSmallAnim(300));
            }

            childView.setClickable(false);
            childView.setFocusable(false);
        }

    }

    private Animation scaleSmallAnim(int duration)
    {
        AnimationSet animationSet = new AnimationSet(true);
        // Shrinks to nothing around the centre while fading out.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);

        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setDuration(duration);
        animationSet.setFillAfter(true);
        return animationSet;
    }

    private Animation scaleBigAnim(int duration)
    {
        AnimationSet animationSet = new AnimationSet(true);
        // Grows to three times its size around the centre while fading out.
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);

        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setDuration(duration);
        animationSet.setFillAfter(true);
        return animationSet;
    }

    /**
     * 切换menu的状态
     */
    private void changeStatus()
    {
        mStatus = (mStatus == Status.CLOSE ? Status.OPEN : Status.CLOSE);
    }

    public boolean isOpen()
    {
        return mStatus == Status.OPEN;
    }

    /**
     * 监听每一个menu项目
     *
     */
    public interface OnMenuItemClickListener
    {
        /**
         * 菜单被点击
         * @param v
         * @param pos
         */
        void onClick(View v, int pos);
        /**
         * 菜单动画结束
         */
        void menuAnimationEnd(ArcMenuViewHXSD.Status openOrClose);
    }
}
