/*
 * Shared base for question-and-answer cards; it decides when new data may replace the current
 * item, treats a card as valid only when its data passes hasValidData, and always reports the card
 * as clickable.
 */
package elreno.view.googleCard;

import android.content.Context;
import android.util.AttributeSet;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.InfoCommRowDescriptor;
import com.sportinginnovations.elreno.fan360.enums.CustomerCommunicationStatusTypeCode;

import java8.util.Objects;

public abstract class QACardView<T extends InfoCommRowDescriptor> extends ExpirableCommunicationCardView<T> {

    public QACardView(Context context) {
        this(context, null);
    }

    public QACardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QACardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean shouldUpdate(T oldInfo, T newInfo) {

        // An already responded item is never replaced by a version of the same item
        // that is not marked as responded.
        if (oldInfo != null && newInfo != null && oldInfo.id.equals(newInfo.id) &&
                oldInfo.status.key == CustomerCommunicationStatusTypeCode.RESPONDED &&
                newInfo.status.key != CustomerCommunicationStatusTypeCode.RESPONDED) {
            return false;
        }
        // Otherwise any difference judged by Objects.equals triggers an update; two nulls count as
        // equal and return false.
        return !Objects.equals(oldInfo, newInfo);
    }

    @Override
    protected boolean isValidObject(T knowledgeDetails) {
        return knowledgeDetails != null && knowledgeDetails.hasValidData();
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
