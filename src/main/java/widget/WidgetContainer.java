package widget;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

import solver.WidgetVisitor;

public class WidgetContainer extends ConstraintWidget {
  public ArrayList<ConstraintWidget> children = new ArrayList<>();

  /**
   * The old parent must be a WidgetContainer or the cast throws. Re-adding an existing child of
   * this container moves it to the end. The list briefly holds it twice, and removeChild drops the
   * first copy.
   */
  public void addChild(ConstraintWidget widget) {
    children.add(widget);
    if (widget.M() != null) {
      WidgetContainer previousParent = (WidgetContainer) widget.M();
      previousParent.removeChild(widget);
    }
    widget.Z0(this);
  }

  public ArrayList<ConstraintWidget> getChildren() {
    return children;
  }

  /**
   * Recurses only into nested containers and leaves leaf widgets untouched.
   */
  public void updateChildren() {
    if (children == null) {
      return;
    }
    int count = children.size();
    for (int i = 0; i < count; i++) {
      ConstraintWidget widget = children.get(i);
      if (widget instanceof WidgetContainer) {
        ((WidgetContainer) widget).updateChildren();
      }
    }
  }

  public void removeChild(ConstraintWidget widget) {
    children.remove(widget);
    widget.s0();
  }

  public void clearChildren() {
    children.clear();
  }

  /**
   * Children are dropped before the base reset runs.
   */
  @Override
  public void s0() {
    children.clear();
    super.s0();
  }

  @Override
  public void w0(WidgetVisitor visitor) {
    super.w0(visitor);
    int count = children.size();
    for (int i = 0; i < count; i++) {
      children.get(i).w0(visitor);
    }
  }
}
