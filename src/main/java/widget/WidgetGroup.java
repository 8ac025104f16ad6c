package widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.Helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import androidx.constraintlayout.core.widgets.analyzer.Grouping;

/**
 * A constraint Helper that holds an ordered, growable array of widget references and adds no
 * constraints itself. add fills the array, and copy rebuilds it through a widget map.
 * applyToWidgets feeds the widgets and their dependents into an analyzer group, and getMinSize
 * reads group indexes from the stored widgets.
 */
public class WidgetGroup extends ConstraintWidget implements Helper {
  /**
   * Starts with room for 4; only the first widgetCount slots are meaningful.
   */
  public ConstraintWidget[] widgets = new ConstraintWidget[4];
  public int widgetCount = 0;

  @Override
  public void removeAllIds() {
    widgetCount = 0;
    Arrays.fill(widgets, null);
  }

  @Override
  public void add(ConstraintWidget widget) {
    // Skipping null also drops widgets that copy cannot find in its map.
    if (widget == this || widget == null) {
      return;
    }
    // Doubles the array when it is full; the fifth add grows it from 4 to 8.
    if (widgetCount + 1 > widgets.length) {
      widgets = Arrays.copyOf(widgets, widgets.length * 2);
    }
    widgets[widgetCount] = widget;
    widgetCount += 1;
  }

  @Override
  public void updateConstraints(ConstraintWidgetContainer system) {
    // A group only collects widgets; it adds no constraints of its own to the container.
  }

  @Override
  public void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
    super.copy(src, map);
    // src must be a WidgetGroup or the cast throws.
    WidgetGroup srcGroup = (WidgetGroup) src;

    // Resetting the count lets add overwrite the old slots from index 0.
    widgetCount = 0;
    int count = srcGroup.widgetCount;
    for (int i = 0; i < count; i++) {
      add(map.get(srcGroup.widgets[i]));
    }
  }

  public void applyToWidgets(
      ArrayList<androidx.constraintlayout.core.widgets.analyzer.WidgetGroup> measurers,
      int orientation,
      androidx.constraintlayout.core.widgets.analyzer.WidgetGroup goal
  ) {
    // Add every widget to the goal first, then collect the dependents of each one
    for (int i = 0; i < widgetCount; i++) {
      goal.add(widgets[i]);
    }
    for (int i = 0; i < widgetCount; i++) {
      Grouping.findDependents(widgets[i], orientation, measurers, goal);
    }
  }

  // Returns the first value that is not -1 for the given orientation (0 or 1), else -1
  public int getMinSize(int orientation) {
    // Widgets are checked in insertion order, and any orientation other than 0 or 1 falls through
    // to -1.
    for (int i = 0; i < widgetCount; i++) {
      ConstraintWidget w = widgets[i];
      if (orientation == 0) {
        if (w.horizontalGroup != -1) {
          return w.horizontalGroup;
        }
      }
      if (orientation == 1) {
        if (w.verticalGroup != -1) {
          return w.verticalGroup;
        }
      }
    }
    return -1;
  }
}
