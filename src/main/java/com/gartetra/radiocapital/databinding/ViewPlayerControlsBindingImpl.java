/*
 * Concrete binding for the player-controls layout. mapBindings walks the view tree once and places
 * each of 22 ids at a numbered slot, with the root ConstraintLayout at slot 0. The constructor
 * then passes the slots to the parent in its alphabetical parameter order, so slot numbers and
 * argument positions differ. No variables or observed fields exist, so invalidateAll only
 * schedules a pass in which executeBindings clears mDirtyFlags.
 */
package com.gartetra.radiocapital.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartetra.radiocapital.R;

@SuppressWarnings("unchecked")
public class ViewPlayerControlsBindingImpl extends ViewPlayerControlsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Puts 22 ids at slots 1 to 22, read back by the constructor. For example
    // R.id.player_play_button goes to 14, so bindings[14] becomes playerPlayButton.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.player_cover_guide, 1);
    sViewsWithIds.put(R.id.plater_vynil, 2);
    sViewsWithIds.put(R.id.player_cover, 3);
    sViewsWithIds.put(R.id.player_seekbar, 4);
    sViewsWithIds.put(R.id.player_description_guide, 5);
    sViewsWithIds.put(R.id.player_descriptions, 6);
    sViewsWithIds.put(R.id.player_title, 7);
    sViewsWithIds.put(R.id.player_subtitle1, 8);
    sViewsWithIds.put(R.id.player_subtitle2, 9);
    sViewsWithIds.put(R.id.player_advertisement, 10);
    sViewsWithIds.put(R.id.player_controls1, 11);
    sViewsWithIds.put(R.id.player_previous, 12);
    sViewsWithIds.put(R.id.player_rewind15, 13);
    sViewsWithIds.put(R.id.player_play_button, 14);
    sViewsWithIds.put(R.id.player_forward15, 15);
    sViewsWithIds.put(R.id.player_next, 16);
    sViewsWithIds.put(R.id.player_controls2, 17);
    sViewsWithIds.put(R.id.player_share, 18);
    sViewsWithIds.put(R.id.player_calendar, 19);
    sViewsWithIds.put(R.id.player_send, 20);
    sViewsWithIds.put(R.id.player_heart, 21);
    sViewsWithIds.put(R.id.player_loading, 22);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewPlayerControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: the root at 0 plus 22 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ViewPlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reads the slots in parameter order, not slot order. The first argument is bindings[2] for
    // platerVynil, because R.id.plater_vynil maps to 2, and the last is bindings[7] for
    // playerTitle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageButton) bindings[19]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[17]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.ImageButton) bindings[21]
        , (android.widget.ProgressBar) bindings[22]
        , (android.widget.ImageButton) bindings[16]
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageButton) bindings[12]
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.ImageButton) bindings[20]
        , (android.widget.ImageButton) bindings[18]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        );
    // The root must be a ConstraintLayout or this cast throws ClassCastException; its tag is
    // cleared after mapping.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables exist, so any id is ignored and true is returned.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The constructor registers 0 observed fields, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so clearing the flags completes the pass, and hasPendingBindings
        // returns false afterward.
        mDirtyFlags = 0;
    }
    // batch finished
    return;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
