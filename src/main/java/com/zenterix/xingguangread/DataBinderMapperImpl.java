/*
 * Maps this app's layout resources to their binding classes for the androidx data binding library.
 * getDataBinder turns a layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding implementation. getLayoutId runs the
 * other way, from a tag string back to the resource id, using InnerLayoutIdLookup, and
 * convertBrIdToString names the four bindable variable ids held in InnerBrLookup.
 * collectDependencies returns mappers from three other packages that a caller can consult for
 * layouts this one does not list. All tables are static and filled once in static initializers, so
 * instances carry no state of their own.
 */
package com.zenterix.xingguangread;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenterix.xingguangread.databinding.ActivityBindTelBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityBookInfoBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityCatalogueBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityCommonWebBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityErrorBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityFeedbackBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityFindBookBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityFindBookHistoryBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityFindBookHistoryNewBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityInsertBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityMainBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityOnlineReadBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityOnlineReadOldBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityOnlineReaddateBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityPortraitBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityReadBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityReadOverBindingImpl;
import com.zenterix.xingguangread.databinding.ActivitySearchFindBookBindingImpl;
import com.zenterix.xingguangread.databinding.ActivitySearchFindBookWenBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityWantFindBindingImpl;
import com.zenterix.xingguangread.databinding.ActivityWelcomeBindingImpl;
import com.zenterix.xingguangread.databinding.DialogDeleteBookBindingImpl;
import com.zenterix.xingguangread.databinding.DialogExtractBookBindingImpl;
import com.zenterix.xingguangread.databinding.DialogSuggestionsBindingImpl;
import com.zenterix.xingguangread.databinding.FragmentBookMallBindingImpl;
import com.zenterix.xingguangread.databinding.FragmentBookshelfBindingImpl;
import com.zenterix.xingguangread.databinding.FragmentFindBindingImpl;
import com.zenterix.xingguangread.databinding.FragmentFindBookingBindingImpl;
import com.zenterix.xingguangread.databinding.FragmentFindBooksBindingImpl;
import com.zenterix.xingguangread.databinding.FragmentFindTabBindingImpl;
import com.zenterix.xingguangread.databinding.FragmentMineBindingImpl;
import com.zenterix.xingguangread.databinding.FragmentWelfareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here reads only static tables, so any number of instances share the same answers
 * and no call depends on an earlier one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 32 and must stay positive and distinct. getDataBinder treats 0 as "not
   * one of ours", because SparseIntArray.get returns 0 for a missing key. A duplicate value would
   * send two layouts to one switch case.
   */
  private static final int LAYOUT_ACTIVITYBINDTEL = 1;

  private static final int LAYOUT_ACTIVITYBOOKINFO = 2;

  private static final int LAYOUT_ACTIVITYCATALOGUE = 3;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 4;

  private static final int LAYOUT_ACTIVITYERROR = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYFINDBOOK = 7;

  private static final int LAYOUT_ACTIVITYFINDBOOKHISTORY = 8;

  private static final int LAYOUT_ACTIVITYFINDBOOKHISTORYNEW = 9;

  private static final int LAYOUT_ACTIVITYINSERT = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYONLINEREAD = 12;

  /**
   * Declared before 13 rather than after it; only the values matter, since the table and the
   * switch refer to these constants by name, so 14 here and 13 for the old variant stay distinct.
   */
  private static final int LAYOUT_ACTIVITYONLINEREADDATE = 14;

  private static final int LAYOUT_ACTIVITYONLINEREADOLD = 13;

  private static final int LAYOUT_ACTIVITYPORTRAIT = 15;

  private static final int LAYOUT_ACTIVITYREAD = 16;

  private static final int LAYOUT_ACTIVITYREADOVER = 17;

  private static final int LAYOUT_ACTIVITYSEARCHFINDBOOK = 18;

  private static final int LAYOUT_ACTIVITYSEARCHFINDBOOKWEN = 19;

  private static final int LAYOUT_ACTIVITYWANTFIND = 20;

  private static final int LAYOUT_ACTIVITYWELCOME = 21;

  private static final int LAYOUT_DIALOGDELETEBOOK = 22;

  private static final int LAYOUT_DIALOGEXTRACTBOOK = 23;

  private static final int LAYOUT_DIALOGSUGGESTIONS = 24;

  private static final int LAYOUT_FRAGMENTBOOKMALL = 25;

  private static final int LAYOUT_FRAGMENTBOOKSHELF = 26;

  private static final int LAYOUT_FRAGMENTFIND = 27;

  private static final int LAYOUT_FRAGMENTFINDBOOKING = 28;

  private static final int LAYOUT_FRAGMENTFINDBOOKS = 29;

  private static final int LAYOUT_FRAGMENTFINDTAB = 30;

  private static final int LAYOUT_FRAGMENTMINE = 31;

  /**
   * Highest local id; with 32 entries the lookup built below is filled exactly to its initial
   * capacity.
   */
  private static final int LAYOUT_FRAGMENTWELFARE = 32;

  /**
   * Keyed by R.layout resource id, valued by the local constants above. Adding a layout needs a
   * new constant, a put here, a switch case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup; missing any one makes the layout resolve differently in different
   * methods.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is loaded, so the table is complete before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_tel, LAYOUT_ACTIVITYBINDTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_info, LAYOUT_ACTIVITYBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_catalogue, LAYOUT_ACTIVITYCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_book, LAYOUT_ACTIVITYFINDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_book_history, LAYOUT_ACTIVITYFINDBOOKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_book_history_new, LAYOUT_ACTIVITYFINDBOOKHISTORYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insert, LAYOUT_ACTIVITYINSERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_read, LAYOUT_ACTIVITYONLINEREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_read_old, LAYOUT_ACTIVITYONLINEREADOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_readdate, LAYOUT_ACTIVITYONLINEREADDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_portrait, LAYOUT_ACTIVITYPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read, LAYOUT_ACTIVITYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_over, LAYOUT_ACTIVITYREADOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_find_book, LAYOUT_ACTIVITYSEARCHFINDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_find_book_wen, LAYOUT_ACTIVITYSEARCHFINDBOOKWEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_want_find, LAYOUT_ACTIVITYWANTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_book, LAYOUT_DIALOGDELETEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_extract_book, LAYOUT_DIALOGEXTRACTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_suggestions, LAYOUT_DIALOGSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_mall, LAYOUT_FRAGMENTBOOKMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookshelf, LAYOUT_FRAGMENTBOOKSHELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_booking, LAYOUT_FRAGMENTFINDBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_books, LAYOUT_FRAGMENTFINDBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_tab, LAYOUT_FRAGMENTFINDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
  }

  /**
   * Resolves one root view. Layout ids not in the table fall through to null; known ones need a
   * matching tag and yield a new binding built from component and view. Example: for
   * R.layout.activity_main the lookup gives 11, the switch enters the activity_main case, and a
   * tag of "layout/activity_main_0" returns a new ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which no constant uses, so unknown layout ids skip the whole block
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of unrelated layouts may carry any tag or
      // none at all.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails here, before any case is tried. This throws
      // a RuntimeException rather than the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below follows one pattern: compare the tag with a string literal, construct the
      // binding on a match, and otherwise throw with the layout name and the tag received. Each
      // case ends in a return or a throw, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDTEL: {
          // Calling equals on the literal means a non-String tag simply fails the match instead of
          // throwing here. The _0 suffix is part of the expected value, so a tag naming a
          // different layout, or this one without the suffix, is rejected.
          if ("layout/activity_bind_tel_0".equals(tag)) {
            return new ActivityBindTelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_tel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKINFO: {
          if ("layout/activity_book_info_0".equals(tag)) {
            return new ActivityBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATALOGUE: {
          if ("layout/activity_catalogue_0".equals(tag)) {
            return new ActivityCatalogueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_catalogue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONWEB: {
          if ("layout/activity_common_web_0".equals(tag)) {
            return new ActivityCommonWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERROR: {
          if ("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDBOOK: {
          if ("layout/activity_find_book_0".equals(tag)) {
            return new ActivityFindBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDBOOKHISTORY: {
          if ("layout/activity_find_book_history_0".equals(tag)) {
            return new ActivityFindBookHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_book_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDBOOKHISTORYNEW: {
          if ("layout/activity_find_book_history_new_0".equals(tag)) {
            return new ActivityFindBookHistoryNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_book_history_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSERT: {
          if ("layout/activity_insert_0".equals(tag)) {
            return new ActivityInsertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEREAD: {
          if ("layout/activity_online_read_0".equals(tag)) {
            return new ActivityOnlineReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_read is invalid. Received: " + tag);
        }
        // The old and date variants of the online read layout each have their own local id, tag
        // string and binding class. A tag meant for one variant is rejected by the other's case.
        case  LAYOUT_ACTIVITYONLINEREADOLD: {
          if ("layout/activity_online_read_old_0".equals(tag)) {
            return new ActivityOnlineReadOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_read_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEREADDATE: {
          if ("layout/activity_online_readdate_0".equals(tag)) {
            return new ActivityOnlineReaddateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_readdate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPORTRAIT: {
          if ("layout/activity_portrait_0".equals(tag)) {
            return new ActivityPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREAD: {
          if ("layout/activity_read_0".equals(tag)) {
            return new ActivityReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADOVER: {
          if ("layout/activity_read_over_0".equals(tag)) {
            return new ActivityReadOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_over is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFINDBOOK: {
          if ("layout/activity_search_find_book_0".equals(tag)) {
            return new ActivitySearchFindBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_find_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFINDBOOKWEN: {
          if ("layout/activity_search_find_book_wen_0".equals(tag)) {
            return new ActivitySearchFindBookWenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_find_book_wen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWANTFIND: {
          if ("layout/activity_want_find_0".equals(tag)) {
            return new ActivityWantFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_want_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEBOOK: {
          if ("layout/dialog_delete_book_0".equals(tag)) {
            return new DialogDeleteBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_book is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXTRACTBOOK: {
          if ("layout/dialog_extract_book_0".equals(tag)) {
            return new DialogExtractBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_extract_book is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUGGESTIONS: {
          if ("layout/dialog_suggestions_0".equals(tag)) {
            return new DialogSuggestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_suggestions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMALL: {
          if ("layout/fragment_book_mall_0".equals(tag)) {
            return new FragmentBookMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKSHELF: {
          if ("layout/fragment_bookshelf_0".equals(tag)) {
            return new FragmentBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDBOOKING: {
          if ("layout/fragment_find_booking_0".equals(tag)) {
            return new FragmentFindBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDBOOKS: {
          if ("layout/fragment_find_books_0".equals(tag)) {
            return new FragmentFindBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_books is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDTAB: {
          if ("layout/fragment_find_tab_0".equals(tag)) {
            return new FragmentFindTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Last case; a local id with no case would leave the switch and reach the null return
        // below.
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, telling the caller this mapper
    // has no binding for the layout.
    return null;
  }

  /**
   * Multi-view variant: a null or empty array gives null, and for a known layout only views[0] is
   * checked for a tag. No layout in the table has a case here, so the method returns null whenever
   * it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking first keeps views[0] below from throwing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same rule as the single-view method: 0 means the layout id is unknown, and the tag is then
    // never read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for known layouts whose first view does carry a tag, since nothing in this
    // method builds a binding.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. A tag such as "layout/fragment_mine_0" gives
   * R.layout.fragment_mine, while null or any unmatched string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers 0 for null without touching InnerLayoutIdLookup, so a null tag never causes that
    // class to load.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that nested class and runs its static block.
    // The 32 string keys are therefore built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found resource id; 0 marks a tag this mapper does not know.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable variable id from 0 to 3. Any other id gives null, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Loads InnerBrLookup on the first call, in the same way that getLayoutId loads the layout
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with a fresh instance of each of three mappers on every call; the list keeps
   * the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for the four variable ids, read only by convertBrIdToString; as a nested
   * class it is filled the first time that method runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all", listed beside the three named variables click, viewModel and vm.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Tag string to layout resource id, the reverse of what INTERNAL_LAYOUT_ID_LOOKUP and the switch
   * do. Each key must equal the literal its layout's case compares against, or getLayoutId and
   * getDataBinder would disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 32 entries below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Uses the fully qualified R class, which names the same resources as the unqualified R in
      // the outer class's table.
      sKeys.put("layout/activity_bind_tel_0", com.zenterix.xingguangread.R.layout.activity_bind_tel);
      sKeys.put("layout/activity_book_info_0", com.zenterix.xingguangread.R.layout.activity_book_info);
      sKeys.put("layout/activity_catalogue_0", com.zenterix.xingguangread.R.layout.activity_catalogue);
      sKeys.put("layout/activity_common_web_0", com.zenterix.xingguangread.R.layout.activity_common_web);
      sKeys.put("layout/activity_error_0", com.zenterix.xingguangread.R.layout.activity_error);
      sKeys.put("layout/activity_feedback_0", com.zenterix.xingguangread.R.layout.activity_feedback);
      sKeys.put("layout/activity_find_book_0", com.zenterix.xingguangread.R.layout.activity_find_book);
      sKeys.put("layout/activity_find_book_history_0", com.zenterix.xingguangread.R.layout.activity_find_book_history);
      sKeys.put("layout/activity_find_book_history_new_0", com.zenterix.xingguangread.R.layout.activity_find_book_history_new);
      sKeys.put("layout/activity_insert_0", com.zenterix.xingguangread.R.layout.activity_insert);
      sKeys.put("layout/activity_main_0", com.zenterix.xingguangread.R.layout.activity_main);
      sKeys.put("layout/activity_online_read_0", com.zenterix.xingguangread.R.layout.activity_online_read);
      sKeys.put("layout/activity_online_read_old_0", com.zenterix.xingguangread.R.layout.activity_online_read_old);
      sKeys.put("layout/activity_online_readdate_0", com.zenterix.xingguangread.R.layout.activity_online_readdate);
      sKeys.put("layout/activity_portrait_0", com.zenterix.xingguangread.R.layout.activity_portrait);
      sKeys.put("layout/activity_read_0", com.zenterix.xingguangread.R.layout.activity_read);
      sKeys.put("layout/activity_read_over_0", com.zenterix.xingguangread.R.layout.activity_read_over);
      sKeys.put("layout/activity_search_find_book_0", com.zenterix.xingguangread.R.layout.activity_search_find_book);
      sKeys.put("layout/activity_search_find_book_wen_0", com.zenterix.xingguangread.R.layout.activity_search_find_book_wen);
      sKeys.put("layout/activity_want_find_0", com.zenterix.xingguangread.R.layout.activity_want_find);
      sKeys.put("layout/activity_welcome_0", com.zenterix.xingguangread.R.layout.activity_welcome);
      sKeys.put("layout/dialog_delete_book_0", com.zenterix.xingguangread.R.layout.dialog_delete_book);
      sKeys.put("layout/dialog_extract_book_0", com.zenterix.xingguangread.R.layout.dialog_extract_book);
      sKeys.put("layout/dialog_suggestions_0", com.zenterix.xingguangread.R.layout.dialog_suggestions);
      sKeys.put("layout/fragment_book_mall_0", com.zenterix.xingguangread.R.layout.fragment_book_mall);
      sKeys.put("layout/fragment_bookshelf_0", com.zenterix.xingguangread.R.layout.fragment_bookshelf);
      sKeys.put("layout/fragment_find_0", com.zenterix.xingguangread.R.layout.fragment_find);
      sKeys.put("layout/fragment_find_booking_0", com.zenterix.xingguangread.R.layout.fragment_find_booking);
      sKeys.put("layout/fragment_find_books_0", com.zenterix.xingguangread.R.layout.fragment_find_books);
      sKeys.put("layout/fragment_find_tab_0", com.zenterix.xingguangread.R.layout.fragment_find_tab);
      sKeys.put("layout/fragment_mine_0", com.zenterix.xingguangread.R.layout.fragment_mine);
      sKeys.put("layout/fragment_welfare_0", com.zenterix.xingguangread.R.layout.fragment_welfare);
    }
  }
}
