/*
 * Stand-in for the NIM UI kit's default one-to-one session customization (no registry serves that kit).
 */
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

public class DefaultP2PSessionCustomization extends SessionCustomization {
}
