package com.garrerel.android.app.alarm.clock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the tab fragments: inflates the layout a subclass names and binds its views. The
 * binding is kept in unbinder for the subclass to release.
 */
public abstract class BaseFragment extends Fragment {
  public Unbinder unbinder;

  public abstract int getLayoutResId();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutResId(), container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }
}
