/*
 * Holds the views of the dashboard screen as final public fields, so screen code can reach each
 * view directly instead of searching the layout by id. The class does no inflating or lookup
 * itself. Whoever builds it supplies every view, and the fields never change after that.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of activity_dashboard, filled by DashboardActivity.createContentView.
 */
public final class DashboardBinding {
    public final FrameLayout rootView;
    public final AppCompatButton actionButton;
    public final AppCompatButton viewMoreButton;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final MaterialCardView thirdCard;
    public final MaterialCardView fourthCard;
    public final ImageView headerImage;
    public final PieChart pieChart;
    public final RecyclerView deviceRecycler;
    public final Toolbar toolbar;
    public final TextView availableTimeText;
    public final TextView endDateText;
    public final TextView startDateText;
    public final TextView deviceCountText;
    public final TextView storageText;
    public final TextView userNameText;

    /**
     * Stores each argument in the field of the same name and does nothing else: nothing is checked
     * for null, and no view is looked up. Many neighbouring parameters share a type, for example
     * the four MaterialCardView and the five TextView arguments. If two of them are swapped, the
     * code still compiles but each field points at the wrong view, so callers must keep this exact
     * order.
     */
    public DashboardBinding(FrameLayout rootView, AppCompatButton actionButton, AppCompatButton viewMoreButton,
                            MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard,
                            MaterialCardView fourthCard, ImageView headerImage, PieChart pieChart,
                            RecyclerView deviceRecycler, Toolbar toolbar, TextView availableTimeText,
                            TextView endDateText, TextView startDateText, TextView deviceCountText,
                            TextView storageText, TextView userNameText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.viewMoreButton = viewMoreButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.headerImage = headerImage;
        this.pieChart = pieChart;
        this.deviceRecycler = deviceRecycler;
        this.toolbar = toolbar;
        this.availableTimeText = availableTimeText;
        this.endDateText = endDateText;
        this.startDateText = startDateText;
        this.deviceCountText = deviceCountText;
        this.storageText = storageText;
        this.userNameText = userNameText;
    }
}
