/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.solbedex.example.mars_era_networkers.utils;

public class AlertDialogUtils {
}
