/*
 * Keyframe animation that blends two cubic-curve shapes by a fraction and turns the result into an
 * android Path. getValue resizes a reused ShapeData to the smaller curve count, interpolates its
 * start point and every curve's points, runs the optional shape modifiers, then rebuilds one
 * shared Path. Both tempShape and path are reused across calls, so each returned Path is
 * overwritten by the next getValue.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class ShapeMorphInterpolator
extends KeyframeAnimation {
    /**
     * Optional; applied from last to first, each receiving the previous modifier's output.
     */
    public List<ShapeModifier> modifiers;
    public final Path path = new Path();
    public final ShapeData tempShape = new ShapeData();

    public ShapeMorphInterpolator(List list) {
        super(list);
    }

    // Interpolates between the two keyframe shapes and builds the resulting path.
    @Override
    public Object getValue(Keyframe keyframe, float fraction) {
        ShapeData startShape = (ShapeData) keyframe.startValue;
        ShapeData endShape = (ShapeData) keyframe.endValue;
        ShapeData shape = this.tempShape;
        if (shape.initialPoint == null) {
            shape.initialPoint = new PointF();
        }
        // The result is closed if either keyframe shape is closed.
        shape.closed = startShape.closed || endShape.closed;
        // A mismatch is only logged; the code carries on with the smaller count and ignores the
        // longer shape's extra curves.
        if (startShape.curves.size() != endShape.curves.size()) {
            StringBuilder stringBuilder = StringBuilders.create("Curves must have the same number of control points. Shape 1: ");
            stringBuilder.append(startShape.curves.size());
            stringBuilder.append("\tShape 2: ");
            stringBuilder.append(endShape.curves.size());
            Logger.log(stringBuilder.toString());
        }
        int curveCount = Math.min(startShape.curves.size(), endShape.curves.size());
        // Makes tempShape hold exactly curveCount curves; e.g. 5 cached curves and a count of 3
        // removes two from the end, keeping the first three objects for reuse.
        if (this.tempShape.curves.size() < curveCount) {
            for (int i = this.tempShape.curves.size(); i < curveCount; ++i) {
                this.tempShape.curves.add(new CubicCurve());
            }
        } else if (this.tempShape.curves.size() > curveCount) {
            for (int i = -1 + this.tempShape.curves.size(); i >= curveCount; --i) {
                ShapeData target = this.tempShape;
                target.curves.remove(-1 + target.curves.size());
            }
        }
        PointF startPoint = startShape.initialPoint;
        PointF endPoint = endShape.initialPoint;
        float x = GeometryUtils.lerp(startPoint.x, endPoint.x, fraction);
        float y = GeometryUtils.lerp(startPoint.y, endPoint.y, fraction);
        shape.setInitialPoint(x, y);
        // Index i is valid in both keyframes because tempShape now holds the minimum count.
        for (int i = -1 + this.tempShape.curves.size(); i >= 0; --i) {
            CubicCurve startCurve = startShape.curves.get(i);
            CubicCurve endCurve = endShape.curves.get(i);
            PointF startControl1 = startCurve.controlPoint1;
            PointF startControl2 = startCurve.controlPoint2;
            PointF startVertex = startCurve.vertex;
            PointF endControl1 = endCurve.controlPoint1;
            PointF endControl2 = endCurve.controlPoint2;
            PointF endVertex = endCurve.vertex;
            this.tempShape.curves.get(i).controlPoint1.set(GeometryUtils.lerp(startControl1.x, endControl1.x, fraction), GeometryUtils.lerp(startControl1.y, endControl1.y, fraction));
            this.tempShape.curves.get(i).controlPoint2.set(GeometryUtils.lerp(startControl2.x, endControl2.x, fraction), GeometryUtils.lerp(startControl2.y, endControl2.y, fraction));
            this.tempShape.curves.get(i).vertex.set(GeometryUtils.lerp(startVertex.x, endVertex.x, fraction), GeometryUtils.lerp(startVertex.y, endVertex.y, fraction));
        }
        ShapeData modifiedShape = this.tempShape;
        if (this.modifiers != null) {
            for (int i = -1 + this.modifiers.size(); i >= 0; --i) {
                modifiedShape = this.modifiers.get(i).modifyShape(modifiedShape);
            }
        }
        Path shapePath = this.path;
        shapePath.reset();
        PointF initialPoint = modifiedShape.initialPoint;
        shapePath.moveTo(initialPoint.x, initialPoint.y);
        // GeometryUtils.currentPoint is a shared static point tracking the pen position while
        // segments are emitted.
        GeometryUtils.currentPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < modifiedShape.curves.size(); ++i) {
            CubicCurve curve = modifiedShape.curves.get(i);
            PointF controlPoint1 = curve.controlPoint1;
            PointF controlPoint2 = curve.controlPoint2;
            PointF vertex = curve.vertex;
            PointF currentPoint = GeometryUtils.currentPoint;
            // A curve whose first control point sits on the current point and whose second sits on
            // its vertex is emitted as a straight lineTo instead of cubicTo.
            if (controlPoint1.equals(currentPoint) && controlPoint2.equals(vertex)) {
                shapePath.lineTo(vertex.x, vertex.y);
            } else {
                shapePath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, vertex.x, vertex.y);
            }
            // Advancing the pen is needed for the next curve's straight-line test.
            currentPoint.set(vertex.x, vertex.y);
        }
        if (modifiedShape.closed) {
            shapePath.close();
        }
        return shapePath;
    }
}
