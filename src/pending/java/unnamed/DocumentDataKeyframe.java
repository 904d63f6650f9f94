/*
 * Supplies text-document keyframe values without blending between documents. A value callback, if
 * set, decides the result; otherwise the start document holds until progress is exactly 1, so 0.99
 * still yields the start.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframe extends KeyframeListAnimation {
    public DocumentDataKeyframe(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(KeyframeData keyframe, float keyframeProgress) {
        DocumentData start = (DocumentData) keyframe.startValue;
        DocumentData end = (DocumentData) keyframe.endValue;

        // The callback receives Float.MAX_VALUE for a keyframe with no end frame, and the start
        // document as its end value when none exists.
        if (this.valueCallback != null) {
            return (DocumentData) this.valueCallback.getValueInternal(
                    keyframe.startFrame,
                    keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                    start,
                    end == null ? start : end,
                    keyframeProgress,
                    getLinearProgress(),
                    progress);
        }
        else if (keyframeProgress == 1f && keyframe.endValue != null) {
            return (DocumentData) keyframe.endValue;
        }
        else {
            return (DocumentData) keyframe.startValue;
        }
    }
}
