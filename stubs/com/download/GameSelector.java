// Stand-in for the more-games download SDK's page: an empty Activity.
package com.download;

import android.app.Activity;

public class GameSelector extends Activity {
}
