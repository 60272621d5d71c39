/*
 * Stand-in for the gift library's animation of a gift strip (no registry serves that library).
 * The stand-in GiftControl shows its strips without animation.
 */
package org.dync.giftlibrary.widget;

public class CustormAnim {
}
