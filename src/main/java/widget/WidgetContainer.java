/*
 * Extends ConstraintWidget with a list of child widgets and keeps each child's parent in step with
 * that list. Adding a widget takes it from its previous parent, which removes and resets it there.
 * Resetting the container drops all children, and solver variables are reset through every direct
 * child.
 */
package widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

import androidx.constraintlayout.core.Cache;

public class WidgetContainer extends ConstraintWidget {
  public ArrayList<ConstraintWidget> children = new ArrayList<>();

  public void addChild(ConstraintWidget widget) {
    children.add(widget);
    // The previous parent must be a WidgetContainer or the cast throws; its removeChild resets the
    // widget, so setParent has to come after it.
    if (widget.getParent() != null) {
      WidgetContainer previousParent = (WidgetContainer) widget.getParent();
      previousParent.removeChild(widget);
    }
    widget.setParent(this);
  }

  public ArrayList<ConstraintWidget> getChildren() {
    return children;
  }

  public void updateChildren() {
    if (children == null) {
      return;
    }
    int count = children.size();
    // Recurses only into nested containers; other children are left untouched.
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      if (widget instanceof WidgetContainer) {
        ((WidgetContainer) widget).updateChildren();
      }
    }
  }

  public void removeChild(ConstraintWidget widget) {
    children.remove(widget);
    widget.reset();
  }

  public void clearChildren() {
    children.clear();
  }

  @Override
  public void reset() {
    // Children are cleared without being reset, unlike removeChild.
    children.clear();
    super.reset();
  }

  @Override
  public void resetSolverVariables(Cache visitor) {
    super.resetSolverVariables(visitor);
    int count = children.size();
    for (int i = 0; i < count; i++) {
      children.get(i).resetSolverVariables(visitor);
    }
  }
}
