package com.proj.change.act;

/**
 * The same host as NaviTransparentBarActivity under a second name, so a second details screen can
 * have an activity (and manifest entry) of its own; GoodsDetailsFragment accepts either host.
 */
public class NaviTransparentBarActivity2 extends NaviTransparentBarActivity {
}
