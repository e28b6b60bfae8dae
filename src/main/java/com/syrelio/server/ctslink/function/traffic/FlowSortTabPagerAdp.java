/*
 * Backs a two-tab pager of TrafficFragment pages. Tab 0 is built with argument 1 and titled 数据流量,
 * and tab 1 with argument 2 and titled WIFI流量.
 */
package com.syrelio.server.ctslink.function.traffic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import shared.app.core.module.function.traffic.TrafficFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FlowSortTabPagerAdp extends FragmentPagerAdapter {
  public FlowSortTabPagerAdp(FragmentManager manager) {
    super(manager);
    Intrinsics.checkNotNullParameter(manager, "manager");
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public Fragment getItem(int position) {
    // Any position other than 0 gets the second page; a count of 2 keeps positions to 0 and 1.
    if (position == 0) {
      return TrafficFragment.Companion.newInstance(1);
    }
    return TrafficFragment.Companion.newInstance(2);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    if (position == 0) {
      return "数据流量";
    }
    return "WIFI流量";
  }
}
