/*
 * Connects the app's data-binding layouts to the binding classes that wrap their inflated views,
 * in both directions. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that constant, checks the root view's
 * tag and builds the matching binding. getLayoutId goes the other way, from a root tag string to a
 * resource id, through a lazily built map. collectDependencies returns two further mappers, one
 * for the base adapters library and one for the module package.
 */
package com.ai.aiaudiovideoeva;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.ActivityLoginBinding;
import app.binding.EquipListBinding;
import app.binding.EquipWarningBaseBindingImpl;
import app.binding.FragmentMainInclude2Binding;
import app.binding.FragmentMainInclude3Binding;
import app.binding.FragmentMainIncludeBinding;
import app.binding.FragmentMineBinding;
import app.binding.FragmentMonitoringBinding;
import app.binding.EquipWarningBindingImpl;
import app.binding.HomeItemBindingImpl;
import app.binding.HomeItemFiveBindingImpl;
import app.binding.WarningItemBindingImpl;
import app.binding.WarningDetailBindingImpl;
import app.binding.SettingsBinding;
import app.binding.StatisticsBinding;
import app.binding.ProfilingBinding;
import app.binding.MainTabsBindingImpl;
import app.binding.UserInfoBindingImpl;
import app.binding.ServiceSetBindingImpl;
import app.binding.VideoPlayerBindingImpl;

/**
 * databinding 的映射类, 将项目中的layout映射到对应的Binding
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants run from 1 to 20 and must stay positive and distinct, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads any value that is not
   * positive as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYMINEINFO = 3;

  private static final int LAYOUT_ACTIVITYSERVERSETTING = 4;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 5;

  private static final int LAYOUT_ACTIVITYWARNINGDETAIL = 6;

  private static final int LAYOUT_FRAGMENTEQUIPDETAIL = 7;

  private static final int LAYOUT_FRAGMENTEQUIPLIST = 8;

  private static final int LAYOUT_FRAGMENTEQUIPWARNING = 9;

  private static final int LAYOUT_FRAGMENTMAIN = 10;

  private static final int LAYOUT_FRAGMENTMAININCLUDE = 11;

  private static final int LAYOUT_FRAGMENTMAININCLUDE2 = 12;

  private static final int LAYOUT_FRAGMENTMAININCLUDE3 = 13;

  private static final int LAYOUT_FRAGMENTMINE = 14;

  private static final int LAYOUT_FRAGMENTMONITORING = 15;

  private static final int LAYOUT_FRAGMENTWARNING = 16;

  private static final int LAYOUT_ITEMEQUIPITEM = 17;

  private static final int LAYOUT_ITEMMAINHOME = 18;

  private static final int LAYOUT_ITEMWARNING = 19;

  private static final int LAYOUT_VIEWTITLEBAR = 20;

  /**
   * Keyed by R.layout id, valued by the local constants above, so the switch in getDataBinder can
   * use compile-time case labels. The capacity of 20 matches the twenty puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // A layout that has a case in the switch but no entry here is never reached: its lookup yields
    // 0 and getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_info, LAYOUT_ACTIVITYMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_setting, LAYOUT_ACTIVITYSERVERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videoplayer, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warning_detail, LAYOUT_ACTIVITYWARNINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equip_detail, LAYOUT_FRAGMENTEQUIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equip_list, LAYOUT_FRAGMENTEQUIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equip_warning, LAYOUT_FRAGMENTEQUIPWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_include, LAYOUT_FRAGMENTMAININCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_include2, LAYOUT_FRAGMENTMAININCLUDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_include3, LAYOUT_FRAGMENTMAININCLUDE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitoring, LAYOUT_FRAGMENTMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_warning, LAYOUT_FRAGMENTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equip_item, LAYOUT_ITEMEQUIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_home, LAYOUT_ITEMMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_warning, LAYOUT_ITEMWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_titlebar, LAYOUT_VIEWTITLEBAR);
  }

  /**
   * Returns a fresh list holding new mapper instances on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the layout id, requires a non-null root tag, and builds the binding only when the tag
   * matches that layout's expected string. For example, R.layout.activity_login resolves to 1, the
   * tag "layout/activity_login_0" matches, and an ActivityLoginBinding is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module or library is absent from the table, so this yields 0 and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so a view from an unknown
      // layout never reaches the tag checks.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag fails here, before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<layout name>_0". Any other tag throws
      // IllegalArgumentException, and the message includes the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            // The binding class need not be named after the layout: activity_main is bound by
            // MainTabsBindingImpl. The switch, not the class names, decides which binding a layout
            // gets.
            return new MainTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEINFO: {
          if("layout/activity_mine_info_0".equals(tag)) {
            return new UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERSETTING: {
          if("layout/activity_server_setting_0".equals(tag)) {
            return new ServiceSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if("layout/activity_videoplayer_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videoplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARNINGDETAIL: {
          if("layout/activity_warning_detail_0".equals(tag)) {
            return new WarningDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warning_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPDETAIL: {
          if("layout/fragment_equip_detail_0".equals(tag)) {
            // fragment_equip_detail is bound by StatisticsBinding here.
            return new StatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPLIST: {
          if("layout/fragment_equip_list_0".equals(tag)) {
            return new EquipListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPWARNING: {
          if("layout/fragment_equip_warning_0".equals(tag)) {
            return new EquipWarningBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equip_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            // fragment_main is bound by ProfilingBinding.
            return new ProfilingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAININCLUDE: {
          if("layout/fragment_main_include_0".equals(tag)) {
            return new FragmentMainIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_include is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAININCLUDE2: {
          if("layout/fragment_main_include2_0".equals(tag)) {
            return new FragmentMainInclude2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_include2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAININCLUDE3: {
          if("layout/fragment_main_include3_0".equals(tag)) {
            return new FragmentMainInclude3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_include3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITORING: {
          if("layout/fragment_monitoring_0".equals(tag)) {
            return new FragmentMonitoringBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWARNING: {
          if("layout/fragment_warning_0".equals(tag)) {
            return new EquipWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPITEM: {
          if("layout/item_equip_item_0".equals(tag)) {
            // item_equip_item is bound by HomeItemBindingImpl, and item_main_home below by
            // HomeItemFiveBindingImpl.
            return new HomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINHOME: {
          if("layout/item_main_home_0".equals(tag)) {
            return new HomeItemFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWARNING: {
          if("layout/item_warning_0".equals(tag)) {
            return new WarningItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLEBAR: {
          if("layout/view_titlebar_0".equals(tag)) {
            // view_titlebar is bound by SettingsBinding.
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_titlebar is invalid. Received: " + tag);
        }
      }
    }
    // Only a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP leads here, since every local
    // constant has a case that either returns or throws.
    return null;
  }

  /**
   * This overload never builds a binding. It returns null for a null or empty array and for
   * unknown ids. For a known id it only checks that the first view has a tag, then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper is bound from several root views, so a known id with a tagged first
    // view still ends here with null.
    return null;
  }

  // Maps a root tag to its layout, which DataBindingUtil.bind(View) needs (list rows are bound that way)
  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated like an unknown tag, so callers get 0 instead of an exception.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_mine_0" gives R.layout.fragment_mine. A tag that is not in the
    // map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map lives in a nested holder class. Java initializes that class on its first use, so the
   * map is filled on the first getLayoutId call with a non-null tag, not when the mapper is
   * loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 20 becomes a table of 32 with a resize threshold of 24 at the
     * default load factor, so the 20 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Every key must be the same string the matching switch case compares against. A new layout
      // needs three matching edits: an entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, and a
      // case in getDataBinder.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_info_0", R.layout.activity_mine_info);
      sKeys.put("layout/activity_server_setting_0", R.layout.activity_server_setting);
      sKeys.put("layout/activity_videoplayer_0", R.layout.activity_videoplayer);
      sKeys.put("layout/activity_warning_detail_0", R.layout.activity_warning_detail);
      sKeys.put("layout/fragment_equip_detail_0", R.layout.fragment_equip_detail);
      sKeys.put("layout/fragment_equip_list_0", R.layout.fragment_equip_list);
      sKeys.put("layout/fragment_equip_warning_0", R.layout.fragment_equip_warning);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_main_include_0", R.layout.fragment_main_include);
      sKeys.put("layout/fragment_main_include2_0", R.layout.fragment_main_include2);
      sKeys.put("layout/fragment_main_include3_0", R.layout.fragment_main_include3);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_monitoring_0", R.layout.fragment_monitoring);
      sKeys.put("layout/fragment_warning_0", R.layout.fragment_warning);
      sKeys.put("layout/item_equip_item_0", R.layout.item_equip_item);
      sKeys.put("layout/item_main_home_0", R.layout.item_main_home);
      sKeys.put("layout/item_warning_0", R.layout.item_warning);
      sKeys.put("layout/view_titlebar_0", R.layout.view_titlebar);
    }
  }

  // No BR id names are provided by this mapper
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, whatever localId is passed.
    return null;
  }
}
