/*
 * Provides a screen whose view is just the shared ui_mine layout, inflated without attaching to
 * the container and left without data. onCreate only calls the superclass, and onBackPressed
 * returns false and takes no other action.
 */
package nlwl.com.ui.shoppingmall.niudev.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseFragment;

public class WaitReceivedOrderFragment
        extends BaseFragment
{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.ui_mine, container, false);
        return view;
    }

    @Override
    public boolean onBackPressed()
    {
        return false;
    }

}
