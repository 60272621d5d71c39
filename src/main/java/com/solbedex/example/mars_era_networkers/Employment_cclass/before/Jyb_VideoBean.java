package com.solbedex.example.mars_era_networkers.Employment_cclass.before;

import com.solbedex.example.mars_era_networkers.download.VideoBean;

/** An employment-class video queued for download or stored: state 0 waiting, 1 downloading, 2 done, 3 paused. */
public class Jyb_VideoBean extends VideoBean {
}
