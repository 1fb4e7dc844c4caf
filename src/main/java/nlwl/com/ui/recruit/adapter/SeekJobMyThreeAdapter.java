/*
 * Shows the user's own job-seeking posts in a RecyclerView and lets the user refresh each post or
 * switch it on or off through POST requests. Type 1 posts get a driver layout and every other type
 * gets a repair-worker layout. onCreateViewHolder, getItemViewType and onBindViewHolder all branch
 * on the same type value, so the holder cast during binding matches the layout that was inflated.
 * Button clicks go to refreshTime or toggleStatus, which share the lazily created loadingDialog
 * and, on success, update the row or open a share popup. While the public editMode flag is true,
 * only the delete-selection icon responds.
 */
package nlwl.com.ui.recruit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.MySeekJobThreeModel;
import nlwl.com.ui.model.RecruitmentShareModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PopupWindowRecruitmentUtils;
import nlwl.com.ui.utils.ShareLogUtils;
import nlwl.com.ui.utils.ShareUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import app.api.NetworkErrorCallback;

/**
 * Callers set the public fields directly. dataList, activity and imageOptions are read during
 * binding, so they need values before rows are shown; only getItemCount treats a null dataList as
 * empty.
 */
public class SeekJobMyThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Each bean's type picks the layout, its status picks open or closed controls, and its delete
	 * flag records selection in edit mode.
	 */
	public List<MySeekJobThreeModel.DataBean.ResultBean> dataList;
	public FragmentActivity activity;
	/**
	 * When true, delete icons are shown and refresh, toggle and row clicks do nothing.
	 */
	public boolean editMode;
	/**
	 * Width forced onto each row's itemLayout when above zero; zero or less keeps the layout's own
	 * width.
	 */
	public int itemWidth;
	/**
	 * Receives row clicks with the adapter position, and -1 after a successful refresh when the
	 * item is null.
	 */
	public PositionListener positionListener;
	public RequestOptions imageOptions;
	/**
	 * Created on the first request and then reused; both request methods show it before posting
	 * and dismiss it in onAfter.
	 */
	public DialogLoading loadingDialog;

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// View type 1 comes from getItemViewType for driver posts; every other value, here 2, gets
		// the repair layout with its job title view.
		if (viewType == 1) {

			View driverView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seek_job_my_three, parent, false);
			return new DriverViewHolder(driverView);

		} else {

			View refairImgeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seek_job_my_three_2, parent, false);
			return new RepairViewHolder(refairImgeView);

		}

	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView can be attached before data arrives.
		if (dataList == null) {
			return 0;
		} else {
			return dataList.size();
		}
	}

	@Override
	public int getItemViewType(int position) {

		// Only type 1 is treated as a driver; types 2, 3 and any unknown type collapse to 2 and
		// are handled by the repair holder.
		if (dataList.get(position).getType() == 1) {
			return 1;
		}
		return 2;
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

		// Both branches bind the same fields and differ only in the title view: truck type for
		// drivers, a fixed trade label for repair workers.
		final MySeekJobThreeModel.DataBean.ResultBean bean = dataList.get(position);

		if (getItemViewType(position) == 1) {

			final DriverViewHolder holder1 = (DriverViewHolder) holder;

			// An empty image path skips loading; otherwise the path is appended to the image
			// server prefix.
			if (!TextUtils.isEmpty(bean.getHeadImg())) {

				Glide.with(activity).load(IP.IP_IMAGE + bean.getHeadImg())
						.apply(imageOptions)
						.into(holder1.headImage);

			}

			holder1.contactsText.setText(bean.getContacts());
			holder1.salaryText.setText(bean.getSalary());
			//  车型可以多选
			if (bean.getType() == 1) {

				if (bean.getTruckTypeNames() != null && bean.getTruckTypeNames().size() > 0) {

					// Only the first truck type is shown, followed by the driver suffix. For
					// example, names ["A","B"] display "A司机", while refreshTime joins all of them.
					holder1.truckTypeText.setText(bean.getTruckTypeNames().get(0) + "司机");

				} else {
					holder1.truckTypeText.setText("");
				}

			}

			// Experience codes outside 0..5 give an empty label, which hides the view instead of
			// leaving a blank gap.
			String experienceStr = getExperienceText(bean.getWorkExperience());
			if (TextUtils.isEmpty(experienceStr)) {
				holder1.experienceText.setVisibility(View.GONE);
			} else {
				holder1.experienceText.setVisibility(View.VISIBLE);
				holder1.experienceText.setText(experienceStr);
			}

			// The timestamp is turned into a string by concatenation before TimeUtils formats it.
			holder1.updatedTimeText.setText(TimeUtils.getDateToText(bean.getUpdatedTime() + ""));
			holder1.driveCardText.setText(bean.getDriveCardTypeName());
			holder1.cityText.setText(bean.getCityName());
			if (TextUtils.isEmpty(bean.getRemark())) {

				holder1.remarkText.setText("");

			} else {

				holder1.remarkText.setText(bean.getRemark());
			}

			// Visibility is set on every bind because holders are recycled between rows and the
			// mode can change between binds.
			if (isEditMode()) {
				holder1.deleteIcon.setVisibility(View.VISIBLE);
			} else {
				holder1.deleteIcon.setVisibility(View.GONE);
			}

			if (bean.isDelete()) {
				holder1.deleteIcon.setBackgroundResource(R.drawable.icon_choice_bjg_h);
			} else {
				holder1.deleteIcon.setBackgroundResource(R.drawable.icon_choice_bjg_d);
			}

			// Tapping flips the bean's delete flag and redraws the whole list, so every icon's
			// checked or unchecked image matches its flag.
			holder1.deleteIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dataList.get(position).setDelete(!dataList.get(position).isDelete());
					notifyDataSetChanged();
				}
			});

			// Status 1 marks an open post: the closed marker hides, the toggle offers to close,
			// and refresh is shown. Any other status shows the marker and hides refresh.
			if (bean.getStatus() == 1) {

				holder1.statusIcon.setVisibility(View.GONE);
				holder1.toggleButton.setText("关闭找活");
				holder1.refreshButton.setVisibility(View.VISIBLE);

			} else {
				holder1.statusIcon.setVisibility(View.VISIBLE);
				holder1.toggleButton.setText("开启找活");
				holder1.refreshButton.setVisibility(View.GONE);
			}

			// Refresh and toggle are ignored in edit mode, so taps there only change selection
			// through the delete icon.
			holder1.refreshButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if (!isEditMode()) {
						refreshTime(bean);
					}

				}
			});

			holder1.toggleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!isEditMode()) {
						toggleStatus(bean.getId(), position);
					}
				}
			});

			// Row clicks reach the listener only when one is set and edit mode is off.
			holder1.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (positionListener != null) {

						if (!isEditMode()) {

							positionListener.getPostion(position);

						}

					}
				}
			});

			// Applied on every bind, so recycled rows keep the forced width.
			if (itemWidth > 0) {
				ViewGroup.LayoutParams params = holder1.itemLayout.getLayoutParams();
				params.width = itemWidth;
				holder1.itemLayout.setLayoutParams(params);
			}

		} else {

			final RepairViewHolder holder1 = (RepairViewHolder) holder;

			if (!TextUtils.isEmpty(bean.getHeadImg())) {

				Glide.with(activity).load(IP.IP_IMAGE + bean.getHeadImg())
						.apply(imageOptions)
						.into(holder1.headImage);

			}

			holder1.contactsText.setText(bean.getContacts());
			holder1.salaryText.setText(bean.getSalary());
			// Type 2 shows the mechanic title and type 3 the tire-repair title; no other type sets
			// a title here.
			if (bean.getType() == 2) {

				holder1.repairTypeText.setText("机修工");
			}
			if (bean.getType() == 3) {

				holder1.repairTypeText.setText("补胎工");
			}

			String experienceStr = getExperienceText(bean.getWorkExperience());
			if (TextUtils.isEmpty(experienceStr)) {
				holder1.experienceText.setVisibility(View.GONE);
			} else {
				holder1.experienceText.setVisibility(View.VISIBLE);
				holder1.experienceText.setText(experienceStr);
			}

			holder1.updatedTimeText.setText(TimeUtils.getDateToText(bean.getUpdatedTime() + ""));
			holder1.driveCardText.setText(bean.getDriveCardTypeName());
			holder1.cityText.setText(bean.getCityName());
			if (TextUtils.isEmpty(bean.getRemark())) {
				holder1.remarkText.setText("");
			} else {
				holder1.remarkText.setText(bean.getRemark());
			}

			if (isEditMode()) {
				holder1.deleteIcon.setVisibility(View.VISIBLE);
			} else {
				holder1.deleteIcon.setVisibility(View.GONE);
			}

			if (bean.isDelete()) {
				holder1.deleteIcon.setBackgroundResource(R.drawable.icon_choice_bjg_h);
			} else {
				holder1.deleteIcon.setBackgroundResource(R.drawable.icon_choice_bjg_d);
			}

			holder1.deleteIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dataList.get(position).setDelete(!dataList.get(position).isDelete());
					notifyDataSetChanged();
				}
			});

			if (bean.getStatus() == 1) {

				holder1.statusIcon.setVisibility(View.GONE);
				holder1.toggleButton.setText("关闭找活");
				holder1.refreshButton.setVisibility(View.VISIBLE);

			} else {
				holder1.statusIcon.setVisibility(View.VISIBLE);
				holder1.toggleButton.setText("开启找活");
				holder1.refreshButton.setVisibility(View.GONE);
			}

			holder1.refreshButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if (!isEditMode()) {
						refreshTime(bean);
					}

				}
			});

			holder1.toggleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!isEditMode()) {
						toggleStatus(bean.getId(), position);
					}
				}
			});

			holder1.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (positionListener != null) {

						if (!isEditMode()) {

							positionListener.getPostion(position);

						}

					}
				}
			});

			if (itemWidth > 0) {
				ViewGroup.LayoutParams params = holder1.itemLayout.getLayoutParams();
				params.width = itemWidth;
				holder1.itemLayout.setLayoutParams(params);
			}

		}

	}

	/**
	 * Asks the server to bump the post's update time, then on success offers a share popup for the
	 * post. Without a connection it only shows a toast and sends nothing.
	 */
	public final void refreshTime(final MySeekJobThreeModel.DataBean.ResultBean item) {

		if (!NetUtils.isConnected(activity)) {
			ToastUtilsHelper.showLongCenter("网络不可用");
			return;
		}

		// The dialog is created once per adapter and reused by later calls to either request
		// method.
		if (loadingDialog == null) {
			loadingDialog = new DialogLoading(activity);
			loadingDialog.show();
		} else {
			loadingDialog.show();
		}

		// The request carries the stored "key" preference and the post id; the reply is parsed as
		// MsgModel.
		OkHttpResUtils.post()
				.url(IP.MY_FORJOB_REFRESH_TIME)
				.addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
				.addParams("id", item.getId())
				.build()
				.execute(new NetworkErrorCallback<MsgModel>() {

					@Override
					public void onAfter(int id) {
						// Closes the shared dialog opened before the post.
						loadingDialog.dismiss();
					}

					@Override
					public void onResponse(MsgModel response, int id) {

						// Code 0 is success. A message equal to the no-permission text sends the
						// user out through DataError.exitApp, code 1 shows the server message as a
						// toast, and any other code does nothing.
						if (response.getCode() == 0) {

							ToastUtilsHelper.showShortCenter("刷新成功");
							if (item != null) {

								String result = "";
								// Type 1 builds a truck-driver share model, type 2 a mechanic
								// model, and any other type a tire-repair model.
								if (item.getType() == 1) {

									if (item.getTruckTypeNames() != null && item.getTruckTypeNames().size() > 0) {

										// Truck type names are joined with commas, so
										// ["A","B","C"] becomes "A,B,C"; a piece is taken without
										// a comma while result is still empty.
										for (int i = 0; i < item.getTruckTypeNames().size(); i++) {
											if (TextUtils.isEmpty(result)) {
												result = item.getTruckTypeNames().get(i);
											} else {
												result += "," + item.getTruckTypeNames().get(i);
											}
										}
									}

									// Fields the share card does not use for this trade are passed
									// as empty strings; the date text comes from TimeUtils when
									// the model is built.
									final RecruitmentShareModel model = new RecruitmentShareModel("货车司机", item.getId(),
											getExperienceText(item.getWorkExperience()), item.getSalary(), item.getCityName(), "", "",
											"", item.getDriveCardTypeName(), result, "", TimeUtils.getRecruitmentDateToText());
									PopupWindowRecruitmentUtils.showSeekjobDriver(activity, model, new PopupWindowRecruitmentUtils.OnPopInter() {
										@Override
										public void selectShare() {

											// The share is logged with the stored key before the
											// WeChat share sheet opens.
											ShareLogUtils.shareRequest(null, "1", "2", "8", "7",
													SharedPreferencesUtils.getInstances(activity).getString("key"));

											// The driver share uses showSeekjobShare with a driver
											// image and the stored "type" preference. Its title is
											// the model's type plus the bracketed seek-work tag,
											// and its link points at the server's share detail
											// page for this id.
											ShareUtils.showSeekjobShare(activity, Wechat.NAME, model.getType() + "【找活】",
													null, "/mini-pro-share-job_wanted.png",
													IP.ip_server + "job/share/detail?id=" + item.getId(), "101", "7",
													SharedPreferencesUtils.getInstances(activity).getString("type"), item.getId(),
													new ShareUtils.ShowResult() {
														@Override
														public void onError() {
															ToastUtilsHelper.showLongCenter("分享失败");
														}

														@Override
														public void onComplete() {

														}

														@Override
														public void onCancel() {
															ToastUtilsHelper.showLongCenter("取消分享");
														}
													});

										}
									});

								} else if (item.getType() == 2) {

									final RecruitmentShareModel model = new RecruitmentShareModel("修理工", item.getId(),
											getExperienceText(item.getWorkExperience()), item.getSalary(), item.getCityName(), "", "", "",
											item.getDriveCardTypeName(), "", "", TimeUtils.getRecruitmentDateToText());
									PopupWindowRecruitmentUtils.showSeekjobRepair(activity, model, new PopupWindowRecruitmentUtils.OnPopInter() {
										@Override
										public void selectShare() {

											ShareLogUtils.shareRequest(null, "1", "2", "8", "7",
													SharedPreferencesUtils.getInstances(activity).getString("key"));

											// Mechanic posts share through showShare with the
											// repair image and code "102".
											ShareUtils.showShare(activity, Wechat.NAME, model.getType() + "【找活】", null,
													"/applets_share_seek_job.png", IP.ip_server + "job/share/detail?id=" + item.getId(),
													"102", item.getId(), new ShareUtils.ShowResult() {
														@Override
														public void onError() {
															ToastUtilsHelper.showLongCenter("分享失败");
														}

														@Override
														public void onComplete() {

														}

														@Override
														public void onCancel() {
															ToastUtilsHelper.showLongCenter("取消分享");
														}
													});
										}
									});


								} else {

									final RecruitmentShareModel model = new RecruitmentShareModel("补胎工", item.getId(),
											getExperienceText(item.getWorkExperience()), item.getSalary(), item.getCityName(), "", "", "",
											item.getDriveCardTypeName(), "", "", TimeUtils.getRecruitmentDateToText());
									PopupWindowRecruitmentUtils.showSeekjobRepair(activity, model, new PopupWindowRecruitmentUtils.OnPopInter() {
										@Override
										public void selectShare() {
											ShareLogUtils.shareRequest(null, "1", "2", "8", "7",
													SharedPreferencesUtils.getInstances(activity).getString("key"));

											// Tire-repair posts use the same call as mechanics,
											// but with code "101" and a title without brackets.
											ShareUtils.showShare(activity, Wechat.NAME, model.getType() + "找活", null,
													"/applets_share_seek_job.png", IP.ip_server + "job/share/detail?id=" + item.getId(),
													"101", item.getId(), new ShareUtils.ShowResult() {
														@Override
														public void onError() {
															ToastUtilsHelper.showLongCenter("分享失败");
														}

														@Override
														public void onComplete() {

														}

														@Override
														public void onCancel() {
															ToastUtilsHelper.showLongCenter("取消分享");
														}
													});
										}
									});
								}

							} else {
								// With no item, the listener is told -1 instead of a row position.
								if (positionListener != null) {
									positionListener.getPostion(-1);
								}
							}

						} else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {

							DataError.exitApp(activity);

						} else if (response.getCode() == 1) {
							ToastUtilsHelper.showLongCenter(response.getMsg() + "");
						}

					}

				});

	}

	/**
	 * Switches a post between open (1) and closed (0) on the server, then mirrors the change in
	 * dataList and redraws that row.
	 */
	public final void toggleStatus(String id, final int position) {

		if (!NetUtils.isConnected(activity)) {
			ToastUtilsHelper.showLongCenter("网络不可用");
			return;
		}

		if (loadingDialog == null) {
			loadingDialog = new DialogLoading(activity);
			loadingDialog.show();
		} else {
			loadingDialog.show();
		}

		// The requested status is the opposite of the stored one: 0 sends 1, and every other value
		// sends 0.
		int status = (dataList.get(position).getStatus() == 0) ? 1 : 0;

		// Province and city come from stored preferences, with empty values sent as empty strings,
		// alongside the platform name and the computed status.
		OkHttpResUtils.post()
				.url(IP.MY_FORJOB_STATUS)
				.addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
				.addParams("id", id)
				.addParams("platformType", "android")
				.addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? ""
						: SharedPreferencesUtils.getInstances(activity).getString("province"))
				.addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? ""
						: SharedPreferencesUtils.getInstances(activity).getString("city"))
				.addParams("status", status + "")
				.build()
				.execute(new NetworkErrorCallback<MsgModel>() {

					@Override
					public void onAfter(int id) {
						loadingDialog.dismiss();
					}

					@Override
					public void onResponse(MsgModel response, int id) {

						if (response.getCode() == 0) {

							// The local flip mirrors the request: status 1 becomes 0 and anything
							// else becomes 1, so a row at 0 that sent "1" ends at 1.
							if (dataList.get(position).getStatus() == 1) {
								dataList.get(position).setStatus(0);
								ToastUtilsHelper.showShortCenter("已关闭找活");
							} else {
								dataList.get(position).setStatus(1);
								ToastUtilsHelper.showShortCenter("已开启找活");
							}

							// Only the changed row is rebound, which swaps its toggle text, closed
							// marker and refresh button.
							notifyItemChanged(position);

						} else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {

							DataError.exitApp(activity);

						} else if (response.getCode() == 1) {
							ToastUtilsHelper.showLongCenter(response.getMsg() + "");
						}

					}

				});

	}

	/**
	 * Holds the driver row's views; remarkText is looked up under the status id and truckTypeText
	 * under tv_explain.
	 */
	public class DriverViewHolder extends RecyclerView.ViewHolder {

		public TextView contactsText;
		public TextView experienceText;
		public TextView driveCardText;
		public TextView updatedTimeText;
		public TextView remarkText;
		public TextView truckTypeText;
		public TextView salaryText;
		public TextView cityText;
		public ImageView headImage;
		public ImageView deleteIcon;
		public ImageView statusIcon;
		public LinearLayout itemLayout;
		public Button refreshButton;
		public Button toggleButton;

		public DriverViewHolder(View itemView) {
			super(itemView);
			contactsText = itemView.findViewById(R.id.tv_name);
			experienceText = itemView.findViewById(R.id.tv_experience);
			driveCardText = itemView.findViewById(R.id.drive_card_text);
			updatedTimeText = itemView.findViewById(R.id.tv_date);
			remarkText = itemView.findViewById(R.id.status);
			truckTypeText = itemView.findViewById(R.id.tv_explain);
			salaryText = itemView.findViewById(R.id.tv_price);
			cityText = itemView.findViewById(R.id.tv_address);
			headImage = itemView.findViewById(R.id.iv_head);
			deleteIcon = itemView.findViewById(R.id.tv_delete);
			statusIcon = itemView.findViewById(R.id.iv_close);
			itemLayout = itemView.findViewById(R.id.ll_01);
			refreshButton = itemView.findViewById(R.id.refresh_button);
			toggleButton = itemView.findViewById(R.id.btn_switch);
		}
	}

	/**
	 * Holds the same views as the driver holder, with repairTypeText from job_title in place of
	 * the truck type.
	 */
	public class RepairViewHolder extends RecyclerView.ViewHolder {

		public TextView contactsText;
		public TextView experienceText;
		public TextView driveCardText;
		public TextView updatedTimeText;
		public TextView remarkText;
		public TextView repairTypeText;
		public TextView salaryText;
		public TextView cityText;
		public ImageView headImage;
		public ImageView deleteIcon;
		public ImageView statusIcon;
		public LinearLayout itemLayout;
		public Button refreshButton;
		public Button toggleButton;

		public RepairViewHolder(View itemView) {
			super(itemView);

			contactsText = itemView.findViewById(R.id.tv_name);
			experienceText = itemView.findViewById(R.id.tv_experience);
			driveCardText = itemView.findViewById(R.id.drive_card_text);
			updatedTimeText = itemView.findViewById(R.id.tv_date);
			remarkText = itemView.findViewById(R.id.status);
			TextView truckTypeText = itemView.findViewById(R.id.tv_explain);
			repairTypeText = itemView.findViewById(R.id.job_title);
			salaryText = itemView.findViewById(R.id.tv_price);
			cityText = itemView.findViewById(R.id.tv_address);
			headImage = itemView.findViewById(R.id.iv_head);
			deleteIcon = itemView.findViewById(R.id.tv_delete);
			statusIcon = itemView.findViewById(R.id.iv_close);
			itemLayout = itemView.findViewById(R.id.ll_01);
			refreshButton = itemView.findViewById(R.id.refresh_button);
			toggleButton = itemView.findViewById(R.id.btn_switch);
		}
	}

	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * getPostion receives the adapter position of a tapped row, or -1 from refreshTime.
	 */
	public interface PositionListener {
		void getPostion(int position);
	}

	/**
	 * Maps experience codes to labels: 0 is no experience, 1 to 4 are that many years, and 5 is
	 * five years or more. For example, 3 gives "3年" and 9 gives "", which onBindViewHolder hides.
	 */
	public String getExperienceText(int experience) {
		String label = "";
		switch (experience) {
			case 0:
				label = "无经验";
				break;
			case 1:
				label = "1年";
				break;
			case 2:
				label = "2年";
				break;
			case 3:
				label = "3年";
				break;
			case 4:
				label = "4年";
				break;
			case 5:
				label = "5年以上";
				break;
		}
		return label;

	}
}
