/*
 * Stand-in for PictureSelector's constants (the library is not served by Maven Central).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** the extra that carries the picked files' paths in a result */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
