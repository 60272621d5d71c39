/*
 * Stand-in for the NIM UI kit's session customization (no registry serves that kit).
 */
package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
}
