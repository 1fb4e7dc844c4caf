/*
 * Shows a guide dialog whose two images are loaded with Glide, with a close control that dismisses
 * it.
 */
package nlwl.com.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;

public class SlideGuideDialog extends DialogFragment {
    public TextView closeButton;
    public ImageView guideImageOne, guideImageTwo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.SimpleDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews runs before the view is returned, so the view fields are set once onCreateView
        // finishes.
        View rootView = inflater.inflate(R.layout.status_lead, container);
        initViews(rootView);
        return rootView;
    }

    /**
     * Assigns the public view fields. Code that reads closeButton or the guide images before
     * onCreateView runs gets null.
     */
    public final void initViews(View rootView) {
        closeButton = rootView.findViewById(R.id.close_button);
        LinearLayout contentLayout = rootView.findViewById(R.id.ll_content);
        guideImageOne = rootView.findViewById(R.id.guide_image_one);
        guideImageTwo = rootView.findViewById(R.id.guide_image_two);
        TextView introductionText = rootView.findViewById(R.id.introduction_text);
        // Passing the ImageView to Glide.with ties each load to that view's lifecycle, so it is
        // cancelled when the view goes away.
        Glide.with(guideImageOne).load(R.drawable.left_slide_icon).into(guideImageOne);
        Glide.with(guideImageTwo).load(R.drawable.right_slide_icon).into(guideImageTwo);
        // dismiss() closes and removes this DialogFragment through its FragmentManager.
        closeButton.setOnClickListener(view -> dismiss());
    }
}
