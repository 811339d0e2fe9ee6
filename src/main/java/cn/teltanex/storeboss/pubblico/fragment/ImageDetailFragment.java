/*
 * Full-screen view of one image: newInstance stores the URL in the arguments, onCreate reads it
 * back, onCreateView builds a zoomable image with a loading spinner, and onActivityCreated starts
 * the load. A tap on the photo or a click on the root view finishes the host activity. The
 * package-private view fields are shared with the callback and listener classes, which read them
 * directly.
 */
package cn.teltanex.storeboss.pubblico.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment{

	private String imageUrl;

	PhotoViewAttacher photoViewAttacher;
	ImageView imageView;
	ProgressBar progressBar;

	/**
	 * Use this rather than the constructor, since the URL travels in the arguments bundle under
	 * the key url and so survives the fragment being re-created.
	 */
	public static ImageDetailFragment newInstance(String imageUrl){
		ImageDetailFragment fragment = new ImageDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", imageUrl);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments imageUrl stays null and is passed as-is to the loader.
		this.imageUrl = getArguments()!=null?getArguments().getString("url"):null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.item_photo_detail,container, false);
		imageView = (ImageView)view.findViewById(R.id.photo_detail);
		// The attacher wraps the ImageView to add zoom; ImageLoadCallback calls its update after
		// setting the bitmap.
		photoViewAttacher = new PhotoViewAttacher(imageView);
		photoViewAttacher.setOnViewTapListener(new PhotoTapFinishListener(this));
		view.setOnClickListener(new PhotoClickFinishListener(this));

		progressBar = (ProgressBar)view.findViewById(R.id.loading);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The spinner is shown before loading and hidden by ImageLoadCallback only on success.
		progressBar.setVisibility(View.VISIBLE);
		ImageUtils.displayWithCallback(getActivity(),imageView, imageUrl, new ImageLoadCallback(this));
	}
}
