/*
 * Connects the fragment's layout to its fields and sends every tap on the listed controls to the
 * fragment's single onViewClicked handler. The constructor looks up each view by its resource id
 * in the given root, casts it to the field's type, assigns it into the fragment and, for clickable
 * ones, attaches a debouncing listener. The class also keeps its own reference to each clickable
 * view so that unbind can detach those listeners later. The intended order is one constructor call
 * while the view exists, then exactly one unbind call.
 */
package nlwl.com.ui.activity.niuDev.activity.recruit.zpqzdetial;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melbelor.LoadingLayout;

import io.rong.imkit.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Acts as the Unbinder for one fragment instance; its state is the fragment reference plus one
 * holder per view that received a click listener.
 */
public class SeekJobRepairDetailsFragment_ViewBinding implements Unbinder {

	/**
	 * Non-null from construction until unbind; unbind treats a null value here as "already
	 * cleared" and throws.
	 */
	public SeekJobRepairDetailsFragment target;
	/**
	 * Each holder field below repeats a reference the constructor also wrote into the fragment,
	 * because unbind nulls the fragment's fields before it removes listeners and still needs the
	 * views at that point.
	 */
	public View ibBackView;
	public View tvReportView;
	public View tvFavoriteView;
	public View ivShareView;
	public View tvShareView;
	public View llCallPhoneView;
	public View llConsultView;
	public View llEditView;
	public View llShareView;
	public View llChatView;
	public View llCollectMoreView;
	public View llJbView;
	public View llCollectView;
	public View tvMoreView;
	public View llMoreView;
	// Views bound only for their click listener, without a target field
	public View extraClickView;
	public View otherClickView;

	/**
	 * Must run on the main thread, and source must be the inflated root that contains every id
	 * used here. Utils.findRequiredView throws if an id is absent, and its message includes the
	 * quoted description string. A layout change that removes any of these views therefore fails
	 * at bind time rather than later.
	 */
	@UiThread
	public SeekJobRepairDetailsFragment_ViewBinding(SeekJobRepairDetailsFragment target, View source) {
		this.target = target;

		// Clickable views follow a four-step pattern: plain lookup, cast to the fragment field's
		// type, store in the local holder, and attach a listener. castView throws if the view is
		// not of the requested class.
		View ibBack = Utils.findRequiredView(source, 2131362538, "field 'ibBack' and method 'onViewClicked'");
		target.ibBack = Utils.castView(ibBack, 2131362538, "field 'ibBack'", ImageButton.class);
		ibBackView = ibBack;
		// ButterKnife's DebouncingOnClickListener drops further clicks until the current one has
		// been handled and the main loop re-enables it, so a double tap calls onViewClicked once.
		// The clicked view is passed through, so onViewClicked must tell the controls apart by
		// their ids.
		ibBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View tvReport = Utils.findRequiredView(source, 2131364858, "field 'tvReport' and method 'onViewClicked'");
		target.tvReport = Utils.castView(tvReport, 2131364858, "field 'tvReport'", TextView.class);
		tvReportView = tvReport;
		tvReport.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View tvFavorite = Utils.findRequiredView(source, 2131364443, "field 'tvFavorite' and method 'onViewClicked'");
		target.tvFavorite = Utils.castView(tvFavorite, 2131364443, "field 'tvFavorite'", TextView.class);
		tvFavoriteView = tvFavorite;
		tvFavorite.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View ivShare = Utils.findRequiredView(source, 2131362790, "field 'iv_share' and method 'onViewClicked'");
		target.iv_share = Utils.castView(ivShare, 2131362790, "field 'iv_share'", TextView.class);
		ivShareView = ivShare;
		ivShare.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View tvShare = Utils.findRequiredView(source, 2131364908, "field 'tvShare' and method 'onViewClicked'");
		target.tvShare = Utils.castView(tvShare, 2131364908, "field 'tvShare'", TextView.class);
		tvShareView = tvShare;
		tvShare.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// Views that are only displayed use findRequiredViewAsType, which does the lookup and cast
		// in one call. They get no holder field because unbind has no listener to detach from
		// them.
		target.ivHead = Utils.findRequiredViewAsType(source, 2131362691, "field 'ivHead'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, 2131364691, "field 'tvName'", TextView.class);
		target.ivExperience = Utils.findRequiredViewAsType(source, 2131362674, "field 'ivExperience'", ImageView.class);
		target.rvDriverType = Utils.findRequiredViewAsType(source, 2131363925, "field 'rvDriverType'", TextView.class);
		// Bound as a plain View with no cast, so any view type with this id is accepted.
		target.vDriverType = Utils.findRequiredView(source, 2131365130, "field 'vDriverType'");
		target.tvExperience = Utils.findRequiredViewAsType(source, 2131364436, "field 'tvExperience'", TextView.class);
		target.llExperience = Utils.findRequiredViewAsType(source, 2131363066, "field 'llExperience'", LinearLayout.class);
		target.ivLocation = Utils.findRequiredViewAsType(source, 2131362717, "field 'ivLocation'", ImageView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, 2131364223, "field 'tvAddress'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, 2131364795, "field 'tvPrice'", TextView.class);
		target.tvType = Utils.findRequiredViewAsType(source, 2131365003, "field 'tvType'", TextView.class);
		target.tvDescribe = Utils.findRequiredViewAsType(source, 2131364383, "field 'tvDescribe'", TextView.class);
		target.rvRecruitWant = Utils.findRequiredViewAsType(source, 2131363954, "field 'rvRecruitWant'", RecyclerView.class);
		target.sv = Utils.findRequiredViewAsType(source, 2131364073, "field 'sv'", NestedScrollView.class);
		target.llLoading = Utils.findRequiredViewAsType(source, 2131363132, "field 'llLoading'", LoadingLayout.class);
		// Same click pattern as above; every clickable view in this constructor goes to the one
		// shared handler.
		View llCallPhone = Utils.findRequiredView(source, 2131362987, "field 'llCallPhone' and method 'onViewClicked'");
		target.llCallPhone = Utils.castView(llCallPhone, 2131362987, "field 'llCallPhone'", LinearLayout.class);
		llCallPhoneView = llCallPhone;
		llCallPhone.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.llCpIm = Utils.findRequiredViewAsType(source, 2131363029, "field 'llCpIm'", LinearLayout.class);
		View llConsult = Utils.findRequiredView(source, 2131363021, "field 'llConsult' and method 'onViewClicked'");
		target.llConsult = Utils.castView(llConsult, 2131363021, "field 'llConsult'", LinearLayout.class);
		llConsultView = llConsult;
		llConsult.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View llEdit = Utils.findRequiredView(source, 2131363054, "field 'llEdit' and method 'onViewClicked'");
		target.llEdit = Utils.castView(llEdit, 2131363054, "field 'llEdit'", LinearLayout.class);
		llEditView = llEdit;
		llEdit.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View llShare = Utils.findRequiredView(source, 2131363252, "field 'llShare' and method 'onViewClicked'");
		target.llShare = Utils.castView(llShare, 2131363252, "field 'llShare'", LinearLayout.class);
		llShareView = llShare;
		llShare.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// From here the display-only and clickable bindings are interleaved; their order does not
		// matter, since each lookup is independent of the others.
		target.llEditBottom = Utils.findRequiredViewAsType(source, 2131363055, "field 'llEditBottom'", LinearLayout.class);
		target.llNavBar = Utils.findRequiredViewAsType(source, 2131363152, "field 'llNavBar'", RelativeLayout.class);
		target.tvRecruitSafeNoteOne = Utils.findRequiredViewAsType(source, 2131364830, "field 'tvRecruitSafeNoteOne'", TextView.class);
		target.tvRecruitSafeNoteTwo = Utils.findRequiredViewAsType(source, 2131364831, "field 'tvRecruitSafeNoteTwo'", TextView.class);
		target.iv_start = Utils.findRequiredViewAsType(source, 2131362815, "field 'iv_start'", ImageView.class);
		View llChat = Utils.findRequiredView(source, 2131363007, "field 'll_chat' and method 'onViewClicked'");
		target.ll_chat = Utils.castView(llChat, 2131363007, "field 'll_chat'", LinearLayout.class);
		llChatView = llChat;
		llChat.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View llCollectMore = Utils.findRequiredView(source, 2131363019, "field 'll_collect_more' and method 'onViewClicked'");
		target.ll_collect_more = Utils.castView(llCollectMore, 2131363019, "field 'll_collect_more'", LinearLayout.class);
		llCollectMoreView = llCollectMore;
		llCollectMore.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View llJb = Utils.findRequiredView(source, 2131363112, "field 'll_jb' and method 'onViewClicked'");
		target.ll_jb = Utils.castView(llJb, 2131363112, "field 'll_jb'", LinearLayout.class);
		llJbView = llJb;
		llJb.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View llCollect = Utils.findRequiredView(source, 2131363018, "field 'll_collect' and method 'onViewClicked'");
		target.ll_collect = Utils.castView(llCollect, 2131363018, "field 'll_collect'", LinearLayout.class);
		llCollectView = llCollect;
		llCollect.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.iv_collect = Utils.findRequiredViewAsType(source, 2131362655, "field 'iv_collect'", ImageView.class);
		target.tv_favorite = Utils.findRequiredViewAsType(source, 2131364442, "field 'tv_favorite'", TextView.class);
		View tvMore = Utils.findRequiredView(source, 2131364673, "field 'tv_more' and method 'onViewClicked'");
		target.tv_more = Utils.castView(tvMore, 2131364673, "field 'tv_more'", LinearLayout.class);
		tvMoreView = tvMore;
		tvMore.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		View llMore = Utils.findRequiredView(source, 2131363142, "field 'll_more' and method 'onViewClicked'");
		target.ll_more = Utils.castView(llMore, 2131363142, "field 'll_more'", LinearLayout.class);
		llMoreView = llMore;
		llMore.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.ll_hint = Utils.findRequiredViewAsType(source, 2131363101, "field 'll_hint'", LinearLayout.class);
		// This id comes from a resource-class constant rather than a literal number, but it is
		// looked up the same required way.
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		// No fragment field receives this view, so the holder is the only reference unbind can use
		// to remove its listener.
		extraClickView = Utils.findRequiredView(source, 2131363253, "method 'onViewClicked'");
		extraClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		// Same pattern as the view above: it has a listener and a holder but no fragment field.
		otherClickView = Utils.findRequiredView(source, 2131363262, "method 'onViewClicked'");
		otherClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// The field is copied to a local before it is nulled, so the rest of the method can still
		// reach the fragment.
		SeekJobRepairDetailsFragment target = this.target;
		// For example, a first unbind finds the fragment and proceeds, and a second unbind finds
		// null here and throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulled before any other work so that a repeated call is caught by the check above, even
		// if a later step fails.
		this.target = null;

		// Clearing the fragment's fields drops its references to the views; fragment code that
		// reads any of them after unbind will get null.
		target.ibBack = null;
		target.tvReport = null;
		target.tvFavorite = null;
		target.iv_share = null;
		target.tvShare = null;
		target.ivHead = null;
		target.tvName = null;
		target.ivExperience = null;
		target.rvDriverType = null;
		target.vDriverType = null;
		target.tvExperience = null;
		target.llExperience = null;
		target.ivLocation = null;
		target.tvAddress = null;
		target.tvPrice = null;
		target.tvType = null;
		target.tvDescribe = null;
		target.rvRecruitWant = null;
		target.sv = null;
		target.llLoading = null;
		target.llCallPhone = null;
		target.llCpIm = null;
		target.llConsult = null;
		target.llEdit = null;
		target.llShare = null;
		target.llEditBottom = null;
		target.llNavBar = null;
		target.tvRecruitSafeNoteOne = null;
		target.tvRecruitSafeNoteTwo = null;
		target.iv_start = null;
		target.ll_chat = null;
		target.ll_collect_more = null;
		target.ll_jb = null;
		target.ll_collect = null;
		target.iv_collect = null;
		target.tv_favorite = null;
		target.tv_more = null;
		target.ll_more = null;
		target.ll_hint = null;
		target.tv_title = null;

		// Each anonymous listener captured the constructor's target parameter directly, not
		// this.target, so nulling the field alone would leave every view still referencing the
		// fragment. Removing the listener breaks that link, and nulling the holder then drops this
		// object's reference to the view.
		ibBackView.setOnClickListener(null);
		ibBackView = null;
		tvReportView.setOnClickListener(null);
		tvReportView = null;
		tvFavoriteView.setOnClickListener(null);
		tvFavoriteView = null;
		ivShareView.setOnClickListener(null);
		ivShareView = null;
		tvShareView.setOnClickListener(null);
		tvShareView = null;
		llCallPhoneView.setOnClickListener(null);
		llCallPhoneView = null;
		llConsultView.setOnClickListener(null);
		llConsultView = null;
		llEditView.setOnClickListener(null);
		llEditView = null;
		llShareView.setOnClickListener(null);
		llShareView = null;
		llChatView.setOnClickListener(null);
		llChatView = null;
		llCollectMoreView.setOnClickListener(null);
		llCollectMoreView = null;
		llJbView.setOnClickListener(null);
		llJbView = null;
		llCollectView.setOnClickListener(null);
		llCollectView = null;
		tvMoreView.setOnClickListener(null);
		tvMoreView = null;
		llMoreView.setOnClickListener(null);
		llMoreView = null;
		// Views that have no fragment field are detached here through their holders in the same
		// way.
		extraClickView.setOnClickListener(null);
		extraClickView = null;
		otherClickView.setOnClickListener(null);
		otherClickView = null;
	}
}
