/*
 * Activity that hosts the Capacitor bridge, adding nothing beyond BridgeActivity's inherited
 * behavior.
 */
package com.cysaro.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
