/*
 * Holds two notification switches in one lazily created, process-wide instance. getInstance builds
 * it on first use with both switches on, and InitInstance swaps in a supplied object instead.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;

public class CommonSetttingModel implements Serializable {

    private boolean isAcceptInform;
    private boolean isAcceptRemind;


    private static CommonSetttingModel instance;


    /**
     * Synchronized, so concurrent first calls create only one instance. The true/true defaults
     * apply only when nothing was installed through InitInstance beforehand.
     */
    public static synchronized CommonSetttingModel getInstance() {
        if (instance == null) {

            instance = new CommonSetttingModel();
            instance.setAcceptInform(true);
            instance.setAcceptRemind(true);
        }
        return instance;
    }

    /**
     * Unsynchronized replacement of the shared instance. Passing null makes the next getInstance
     * rebuild the defaults.
     */
    public static void InitInstance(CommonSetttingModel mCommonSetttingModel) {
        instance = mCommonSetttingModel;
    }

    public boolean isAcceptInform() {
        return isAcceptInform;
    }

    public void setAcceptInform(boolean acceptInform) {
        isAcceptInform = acceptInform;
    }

    public boolean isAcceptRemind() {
        return isAcceptRemind;
    }

    public void setAcceptRemind(boolean acceptRemind) {
        isAcceptRemind = acceptRemind;
    }
}
