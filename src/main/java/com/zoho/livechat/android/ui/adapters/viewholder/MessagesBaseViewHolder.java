/*
 * Binds the parts that every chat message row shares: the sender avatar, name and time label, plus
 * optional suggestion chips, a skip button and a rating badge below the message. render is the
 * entry point. It first hides every optional part. For left-side rows it then sets up the avatar,
 * and, when the row is a reply in a chat whose status is not 4, it picks one suggestion or skip
 * layout from the message's meta info. Right-side rows only get the visitor name and time. Chips
 * either go into a FlowLayout as inflated views or into a horizontal RecyclerView fed by one of
 * the three inner adapters, and every tap goes to the MessagesWidgetListener held by the holder.
 * margin_bottom is read during render, so setMarginBottom must come before it, while the listener
 * is only read when a tap happens.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.parser.SmileyParser;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.listener.FileDownloadingListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.DepartmentsUtil;
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import x0.g.a.b.c;
import x0.g.a.b.d;
import x0.g.a.b.o.b;

import static x0.a.b.a.a.a;

public class MessagesBaseViewHolder extends RecyclerView.ViewHolder {
	public RelativeLayout msgParentView;
	public RelativeLayout msgTypesContainer;
	public RecyclerView suggestionsList;
	public LinearLayout senderNameContainer,senderTimeContainer,skipParentView;
	public TextView senderNameView,timeView,skipTextView;
	public ImageView avatarView,ratingIcon;
	public CardView skipLayout;
	public RelativeLayout skipView,ratingLayout;
	public FlowLayout suggestionLayout;
	/**
	 * Bottom margin in pixels that render applies to msgParentView; it stays 0 until
	 * setMarginBottom is called.
	 */
	public int margin_bottom;
	/**
	 * Only written by setHideBackground and read back by isHideBackground; render itself does not
	 * consult it.
	 */
	public boolean hide_background;
	/**
	 * Fixed in the constructor. True sends render down the operator path (avatar, suggestions,
	 * skip button), and false sends it down the visitor path, which shows only the name and time.
	 */
	public boolean isleft;
	/**
	 * Every click handler below checks this at tap time, so a tap made while no listener is set
	 * does nothing.
	 */
	public  MessagesWidgetListener widgetListener;

	/**
	 * One horizontal layout manager per holder, created once and reattached to suggestionsList
	 * each time a horizontal chip strip is shown.
	 */
	public LinearLayoutManager linearLayoutManager;
	/**
	 * Adapter for plain text chips in the horizontal strip. As an inner class, its click handlers
	 * reach the enclosing holder's widgetListener as it is at the moment of the tap.
	 */
	public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder> {

		/**
		 * Untyped list. onBindViewHolder casts each element to String, so every element must be a
		 * String or binding throws.
		 */
		public ArrayList suggestions;
		public class SuggestionViewHolder extends RecyclerView.ViewHolder {
			public RelativeLayout suggestionsView;
			public TextView suggestionTextView;
			public LinearLayout parentView;

			/**
			 * Reads the chip background color from the theme and passes it to a, together with the
			 * stroke color attribute, a 20dp radius and a 1.5dp stroke width (both converted to
			 * pixels) and the parent view.
			 */
			public SuggestionViewHolder(View itemView) {
				super(itemView);
				parentView = (LinearLayout)itemView.findViewById(R.id.siq_suggestion_parent);
				int bgcolor = ResourceUtil.getColorAttribute(parentView.getContext(),R.attr.siq_chat_card_suggestionview_backgroundcolor);
				float radius = DeviceConfig.dpToPx(20);
				int strokeWidth = DeviceConfig.dpToPx(1.5f);
				a(parentView.getContext(),R.attr.siq_chat_card_suggestionview_strokecolor,0,bgcolor,radius,strokeWidth,parentView);
				suggestionsView = (RelativeLayout)itemView.findViewById(R.id.siq_suggestion_view);
				suggestionTextView = (TextView)itemView.findViewById(R.id.siq_suggestion_text);
				suggestionTextView.setTypeface(DeviceConfig.getRegularFont());
			}
		}

		public SuggestionsAdapter(ArrayList sugg){
			suggestions = sugg;
		}

		@Override
		public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_bot_suggestions, parent, false);
			return new  SuggestionViewHolder(v);
		}

		@Override
		public void onBindViewHolder(SuggestionViewHolder holder, int position) {
			// The label is captured as a final local, so each chip's listener sends that chip's
			// own text even after the holder is reused.
			final String text = (String) suggestions.get(position);
			holder.suggestionTextView.setText(text);
			holder.suggestionsView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(widgetListener!=null) {
						widgetListener.onSuggestionClick(text);
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			// A null list gives an empty strip instead of throwing.
			return suggestions == null ? 0 : suggestions.size();
		}

	}

	/**
	 * Adapter for department chips. Each row shows the department name and a round status dot
	 * whose color depends on availability.
	 */
	public class DepartmentSuggestionsAdapter extends RecyclerView.Adapter<DepartmentSuggestionsAdapter.DepartmentSuggestionViewHolder> {

		public ArrayList<Department> suggestions;
		public class DepartmentSuggestionViewHolder extends RecyclerView.ViewHolder {
			public TextView deptSuggestionTextView;
			public LinearLayout deptSuggestionsView,parentView;
			public View deptStatusView;

			public DepartmentSuggestionViewHolder(View itemView) {
				super(itemView);
				parentView = (LinearLayout)itemView.findViewById(R.id.siq_dept_suggestion_parent);
				int bgcolor = ResourceUtil.getColorAttribute(parentView.getContext(), R.attr.siq_backgroundcolor);
				float radius = DeviceConfig.dpToPx(20);
				int strokeWidth = DeviceConfig.dpToPx(1.5f);
				a(parentView.getContext(),R.attr.siq_chat_card_department_suggestion_bordercolor,0,bgcolor,radius,strokeWidth,parentView);
				deptSuggestionsView = (LinearLayout)itemView.findViewById(R.id.siq_dept_suggestion_view);
				deptSuggestionTextView = (TextView)itemView.findViewById(R.id.siq_dept_suggestion_text);
				deptSuggestionTextView.setTypeface(DeviceConfig.getRegularFont());
				deptStatusView = (View)itemView.findViewById(R.id.siq_dept_suggestion_status);
			}
		}

		public DepartmentSuggestionsAdapter(ArrayList<Department> sugg){
			suggestions = sugg;
		}

		@Override
		public DepartmentSuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_dept_selection, parent, false);
			return new  DepartmentSuggestionViewHolder(v);
		}

		@Override
		public void onBindViewHolder(DepartmentSuggestionViewHolder holder, int position) {
			final Department department = suggestions.get(position);
			// If unescapeHtml returns null, the raw name is shown instead, so the text is never
			// left empty by a failed unescape.
			String name = LiveChatUtil.unescapeHtml(department.getName());
			if(name != null) {
				holder.deptSuggestionTextView.setText(name);
			}
			else{
				holder.deptSuggestionTextView.setText(department.getName());
			}

			// A new oval drawable is built on each bind, so a recycled row never keeps the
			// previous department's dot color.
			GradientDrawable bgShape = new GradientDrawable();
			bgShape.setShape(GradientDrawable.OVAL);

			if (department.isAvailable()) {
				bgShape.setColor(ResourceUtil.getColorAttribute(holder.deptStatusView.getContext(), R.attr.siq_chat_department_suggestion_available_statusviewcolor));
			} else {
				bgShape.setColor(ResourceUtil.getColorAttribute(holder.deptStatusView.getContext(), R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor));
			}
			ViewCompat.setBackground(holder.deptStatusView,bgShape);

			holder.deptSuggestionsView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(widgetListener!=null) {
						widgetListener.onDepartmentSelection(department);
					}
				}
			});


		}

		@Override
		public int getItemCount() {
			return suggestions == null ? 0 : suggestions.size();
		}

	}


	/**
	 * Same chip look and inflation as SuggestionsAdapter, but a tap also tells the listener
	 * whether the first chip was chosen.
	 */
	public class CampaignsSuggestionsAdapter extends RecyclerView.Adapter<CampaignsSuggestionsAdapter.CampaignsSuggestionsViewHolder> {

		public ArrayList suggestions;
		public class CampaignsSuggestionsViewHolder extends RecyclerView.ViewHolder {
			public RelativeLayout suggestionsView;
			public TextView suggestionTextView;
			public LinearLayout parentView;
			public CampaignsSuggestionsViewHolder(View itemView) {
				super(itemView);
				parentView = (LinearLayout)itemView.findViewById(R.id.siq_suggestion_parent);
				int bgcolor = ResourceUtil.getColorAttribute(parentView.getContext(),R.attr.siq_chat_card_suggestionview_backgroundcolor);
				float radius = DeviceConfig.dpToPx(20);
				int strokeWidth = DeviceConfig.dpToPx(1.5f);
				a(parentView.getContext(),R.attr.siq_chat_card_suggestionview_strokecolor,0,bgcolor,radius,strokeWidth,parentView);
				suggestionsView = (RelativeLayout)itemView.findViewById(R.id.siq_suggestion_view);
				suggestionTextView = (TextView)itemView.findViewById(R.id.siq_suggestion_text);
				suggestionTextView.setTypeface(DeviceConfig.getRegularFont());
			}
		}

		public CampaignsSuggestionsAdapter(ArrayList sugg){
			suggestions = sugg;
		}

		@Override
		public CampaignsSuggestionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_bot_suggestions, parent, false);
			return new  CampaignsSuggestionsViewHolder(v);
		}

		@Override
		public void onBindViewHolder(CampaignsSuggestionsViewHolder holder, final int position) {
			final String text = (String) suggestions.get(position);
			holder.suggestionTextView.setText(text);
			holder.suggestionsView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(widgetListener!=null) {
						widgetListener.onCampaignSuggestionSelection(text,position == 0);
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			return suggestions == null ? 0 : suggestions.size();
		}

	}

	/**
	 * Looks up all shared views by id once. The inflated layout must contain each id, or
	 * findViewById returns null and the setTypeface and setLayoutParams calls below throw.
	 */
	public MessagesBaseViewHolder(View itemView,boolean isleft) {
		super(itemView);
		this.isleft = isleft;
		msgParentView = (RelativeLayout) itemView.findViewById(R.id.siq_main_msg_layout);
		avatarView = (ImageView) itemView.findViewById(R.id.siq_sender_avatar);
		msgTypesContainer = (RelativeLayout) itemView.findViewById(R.id.siq_msg_container);
		senderTimeContainer = (LinearLayout) itemView.findViewById(R.id.siq_sender_time_container);
		timeView = (TextView) itemView.findViewById(R.id.siq_timetextview);
		timeView.setTypeface(DeviceConfig.getRegularFont());
		senderNameContainer = (LinearLayout) itemView.findViewById(R.id.siq_sender_name_container);
		senderNameView = (TextView) itemView.findViewById(R.id.siq_sender_name);
		senderNameView.setTypeface(DeviceConfig.getRegularFont());

		suggestionsList = (RecyclerView) itemView.findViewById(R.id.siq_suggestions_list);
		linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
		suggestionLayout = (FlowLayout) itemView.findViewById(R.id.siq_suggestion_flowlayout);
		// The flow layout is made DeviceConfig.getDeviceWidth() minus 20dp wide, with a 15dp
		// bottom gap under the chips.
		int width = DeviceConfig.dpToPx(20);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(DeviceConfig.getDeviceWidth() - width, LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, 0, 0,DeviceConfig.dpToPx(15));
		suggestionLayout.setLayoutParams(params1);
		skipLayout = (CardView)itemView.findViewById(R.id.siq_chat_card_bot_skip_layout);
		skipParentView = (LinearLayout)itemView.findViewById(R.id.siq_skip_parent);
		skipView = (RelativeLayout)itemView.findViewById(R.id.siq_skip_view);
		skipTextView = (TextView)itemView.findViewById(R.id.siq_skip_text);
		skipTextView.setTypeface(DeviceConfig.getRegularFont());

		ratingLayout = (RelativeLayout)itemView.findViewById(R.id.siq_msg_rating_layout);
		ratingIcon = (ImageView)itemView.findViewById(R.id.siq_msg_rating_icon);
	}

	/**
	 * Binds one message. Name, time and, on the left side, the avatar are always set. Suggestions
	 * and skip buttons also need isReply to be true, a non-null chat whose status is not 4, meta
	 * info, and a message type other than 23.
	 */
	public void render(final SalesIQChat chat, final SalesIQMessage message, boolean isReply) {
		// Holders are recycled and may still show the previous message's extras. All four optional
		// parts are hidden here, and only the branch that needs one shows it again.
		suggestionsList.setVisibility(View.GONE);
		suggestionLayout.setVisibility(View.GONE);
		skipLayout.setVisibility(View.GONE);
		ratingLayout.setVisibility(View.GONE);
		// These casts require msgParentView to sit in a LinearLayout and the name and time
		// containers in a RelativeLayout. The params objects are edited in place.
		LinearLayout.LayoutParams mainParams = (LinearLayout.LayoutParams) msgParentView.getLayoutParams();
		mainParams.setMargins(0, 0, 0, margin_bottom);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) senderTimeContainer.getLayoutParams();
		RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) senderNameContainer.getLayoutParams();

		if(isleft) {
			loadOperatorImage(message);
			senderNameView.setVisibility(View.VISIBLE);
			Spannable name = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(message.getDname()));
			senderNameView.setText(name);

			// Name and time are indented 10dp, or 50dp when operator images are shown in chat, so
			// the text clears the extra 40dp.
			int margin = DeviceConfig.dpToPx(10);
			if(LiveChatUtil.canShowOperatorImageInChat()){
				margin = (int) (0 + DeviceConfig.dpToPx(40) + margin);
			}

			nameLayoutParams.setMargins(margin, 0, 0, DeviceConfig.dpToPx(4));
			layoutParams.setMargins(margin, DeviceConfig.dpToPx(4), 0, 0);
			// Start and end margins are set as well as left and right, so the indent follows the
			// layout direction in right-to-left locales.
			nameLayoutParams.setMarginStart(margin);
			nameLayoutParams.setMarginEnd(0);
			layoutParams.setMarginStart(margin);
			layoutParams.setMarginEnd(0);

			// A short rating response changes the time container margins
			if (message.getAttachmentInfo() != null && message.getAttachmentInfo().getRating() != 0) {
				// Worked example of the check below: with sender name "Support" (7 chars, capped
				// at 18) and time "09:30 AM" (8 chars), the limit is 7+8-5 = 10. A rating response
				// of "Good" (4 chars) passes, so the time container gets margins 0,0,0,70 in raw
				// pixels, replacing the indent set above.
				int messageSize = message.getDname().length() <= 18 ? message.getDname().length() : 18;
				SimpleDateFormat inputDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
				String timeVal = inputDateFormat.format(message.getStime());
				// An empty or null custom rating message falls back to the stock response text for
				// the numeric rating.
				String ratingResponse = message.getAttachmentInfo().getRatingmessage() != null && message.getAttachmentInfo().getRatingmessage().length() > 0 ? message.getAttachmentInfo().getRatingmessage() :
						LiveChatUtil.getRatingResponse(timeView.getContext(), message.getAttachmentInfo().getRating());
				int time_length = timeVal.length();
				if((ratingResponse.length()) <= (messageSize+time_length-5)){
					layoutParams.setMargins(0,0,0, 70);
				}
			}

			if(chat != null && chat.getStatus()!= 4 && isReply) {
				if (message.getMetaInfo() != null && message.getMtype() != 23) {
					// Form messages show exactly one of: the skip button, department chips or
					// campaign chips. The checks run in this order, and the first that matches
					// wins.
					if(message.getMetaInfo().isFormMsg()){
						// A skippable step shows the skip button only when it has no campaign
						// suggestions. Otherwise the checks fall through to the branches below.
						if(message.getMetaInfo().isSkippable() && message.getMetaInfo().getCampaignSuggestions() == null){
							skipLayout.setVisibility(View.VISIBLE);
							int bgcolor = ResourceUtil.getColorAttribute(skipParentView.getContext(), R.attr.siq_chat_card_skiplayout_backgroundcolor);
							float radius = DeviceConfig.dpToPx(20);
							int strokeWidth = DeviceConfig.dpToPx(1.5f);
							a(skipLayout.getContext(),R.attr.siq_chat_card_skiplayout_strokecolor,0,bgcolor,radius,strokeWidth,skipParentView);
							skipView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if(widgetListener != null) {
										// This skip sends no text, unlike the input-card skip
										// further down, which sends "-" as a message.
										widgetListener.onFormMessageSkip();
									}
								}
							});
						}
						else if (message.getMetaInfo().getSuggestions() != null) {
							// The message's suggestions only act as a trigger here. The chips
							// themselves come from DepartmentsUtil.getValidDepartments, not from
							// the meta info.
							final ArrayList<Department> suggestions = DepartmentsUtil.getValidDepartments(false,null);
							if (suggestions.size() > 0) {
								// "VERTICAL", in any letter case, adds wrapping chips to the
								// FlowLayout. Any other value, including null, uses the horizontal
								// RecyclerView strip.
								String style = ResourceUtil.getSuggestionViewStyle(msgParentView.getContext());
								if("VERTICAL".equalsIgnoreCase(style)) {
									suggestionLayout.setVisibility(View.VISIBLE);
									// Chips are inflated again on every bind, so old children must
									// be removed first or they would pile up across recycled rows.
									suggestionLayout.removeAllViews();
									suggestionLayout.setPadding(DeviceConfig.dpToPx(50),0,0,0);
									for (int index = 0; index < suggestions.size(); index++) {
										final Department department = suggestions.get(index);
										LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
										// Inflated with no parent. The chip's parent view is then
										// given explicit wrap-content params with 6dp gaps on the
										// right and bottom between chips.
										View suggestionView = inflater.inflate(R.layout.siq_item_dept_selection, null);
										FrameLayout.LayoutParams parentViewParams = new FrameLayout.LayoutParams(
												FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
										);
										parentViewParams.setMargins(DeviceConfig.dpToPx(0), DeviceConfig.dpToPx(0), DeviceConfig.dpToPx(6), DeviceConfig.dpToPx(6));

										LinearLayout parentView = (LinearLayout)suggestionView.findViewById(R.id.siq_dept_suggestion_parent);
										parentView.setLayoutParams(parentViewParams);

										int bgcolor = ResourceUtil.getColorAttribute(parentView.getContext(), R.attr.siq_backgroundcolor);
										float radius = DeviceConfig.dpToPx(20);
										int strokeWidth = DeviceConfig.dpToPx(1.5f);
										a(parentView.getContext(),R.attr.siq_chat_card_department_suggestion_bordercolor,0,bgcolor,radius,strokeWidth,parentView);

										LinearLayout departmentSuggestion = (LinearLayout) suggestionView.findViewById(R.id.siq_dept_suggestion_view);
										View statusView = suggestionView.findViewById(R.id.siq_dept_suggestion_status);
										GradientDrawable bgShape = new GradientDrawable();
										bgShape.setShape(GradientDrawable.OVAL);

										if (department.isAvailable()) {
											bgShape.setColor(ResourceUtil.getColorAttribute(statusView.getContext(), R.attr.siq_chat_department_suggestion_available_statusviewcolor));
										} else {
											bgShape.setColor(ResourceUtil.getColorAttribute(statusView.getContext(), R.attr.siq_chat_department_suggestion_unavailable_statusviewcolor));
										}
										ViewCompat.setBackground(statusView,bgShape);

										TextView deptSuggestionTextView = (TextView) suggestionView.findViewById(R.id.siq_dept_suggestion_text);

										String name = LiveChatUtil.unescapeHtml(department.getName());
										if(name != null) {
											deptSuggestionTextView.setText(name);
										}
										else{
											deptSuggestionTextView.setText(department.getName());
										}

										suggestionLayout.addView(suggestionView);

										// department is final per loop pass, so each chip reports
										// its own department to onDepartmentSelection.
										departmentSuggestion.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if(widgetListener!=null) {
													widgetListener.onDepartmentSelection(department);
												}
											}
										});
									}
								}
								else{
									suggestionsList.setVisibility(View.VISIBLE);
									// 44dp start padding with clipToPadding off, so chips scroll
									// into the padded area instead of being cut off at its edge.
									suggestionsList.setPadding(DeviceConfig.dpToPx(44),0,0,0);
									suggestionsList.setClipToPadding(false);
									suggestionsList.setLayoutManager(linearLayoutManager);
									suggestionsList.setAdapter(new DepartmentSuggestionsAdapter(suggestions));
								}

							}
						}
						else if (message.getMetaInfo().getCampaignSuggestions() != null) {
							final ArrayList suggestions = message.getMetaInfo().getCampaignSuggestions();
							if (suggestions != null) {
								suggestionsList.setVisibility(View.VISIBLE);
								suggestionsList.setPadding(DeviceConfig.dpToPx(44),0,0,0);
								suggestionsList.setClipToPadding(false);
								suggestionsList.setLayoutManager(linearLayoutManager);
								suggestionsList.setAdapter(new CampaignsSuggestionsAdapter(suggestions));
							}
						}
					}
					else {
						// Non-form messages can show text chips and then, separately, the skip
						// button for an input card.
						if (message.getMetaInfo().getSuggestions() != null) {
							final ArrayList suggestions = message.getMetaInfo().getSuggestions();
							if (suggestions.size() > 0) {
								String style = ResourceUtil.getSuggestionViewStyle(msgParentView.getContext());
								if("VERTICAL".equalsIgnoreCase(style)) {
									suggestionLayout.setVisibility(View.VISIBLE);
									suggestionLayout.removeAllViews();
									suggestionLayout.setPadding(DeviceConfig.dpToPx(50),0,0,0);
									for (int index = 0; index < suggestions.size(); index++) {
										// LiveChatUtil.getString converts each element to text in
										// this path, whereas SuggestionsAdapter in the horizontal
										// path casts, so that path needs String elements.
										final String text = LiveChatUtil.getString(suggestions.get(index));
										LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
										View suggestionView = inflater.inflate(R.layout.siq_item_bot_suggestions, null);
										FrameLayout.LayoutParams parentViewParams = new FrameLayout.LayoutParams(
												FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
										);
										LinearLayout parentView = (LinearLayout)suggestionView.findViewById(R.id.siq_suggestion_parent);
										parentView.setLayoutParams(parentViewParams);
										int bgcolor = ResourceUtil.getColorAttribute(parentView.getContext(),R.attr.siq_chat_card_suggestionview_backgroundcolor);
										float radius = DeviceConfig.dpToPx(20);
										int strokeWidth = DeviceConfig.dpToPx(1.5f);
										a(parentView.getContext(),R.attr.siq_chat_card_suggestionview_strokecolor,0,bgcolor,radius,strokeWidth,parentView);
										RelativeLayout suggestionsView = (RelativeLayout)suggestionView.findViewById(R.id.siq_suggestion_view);
										TextView suggestionTextView = (TextView)suggestionView.findViewById(R.id.siq_suggestion_text);
										suggestionTextView.setTypeface(DeviceConfig.getRegularFont());
										suggestionTextView.setText(text);
										suggestionLayout.addView(suggestionView);
										suggestionsView.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if(widgetListener!=null) {
													widgetListener.onSuggestionClick(text);
												}
											}
										});
									}
								}
								else{
									suggestionsList.setVisibility(View.VISIBLE);
									suggestionsList.setPadding(DeviceConfig.dpToPx(44),0,0,0);
									suggestionsList.setClipToPadding(false);
									suggestionsList.setLayoutManager(linearLayoutManager);
									suggestionsList.setAdapter(new SuggestionsAdapter(suggestions));
								}

							}
						}
						// Checked separately from the suggestion block above, so one message can
						// show both chips and the skip button.
						if (message.getMetaInfo().getInputCard() != null && message.getMetaInfo().isSkippable()) {
							skipLayout.setVisibility(View.VISIBLE);
							int bgcolor = ResourceUtil.getColorAttribute(skipLayout.getContext(), R.attr.siq_chat_card_skiplayout_backgroundcolor);
							float radius = DeviceConfig.dpToPx(20);
							int strokeWidth = DeviceConfig.dpToPx(1.5f);
							a(skipLayout.getContext(),R.attr.siq_chat_card_skiplayout_strokecolor,0,bgcolor,radius,strokeWidth,skipParentView);
							skipView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if(widgetListener != null) {
										Hashtable<String, String> params = new Hashtable<>();
										params.put("type", "skip");
										params.put("value", "-");
										// Skipping an input card sends "-" as the visitor's
										// message through doSendMessage.
										widgetListener.doSendMessage("-",null);
									}
								}
							});
						}

					}
				}
			}
		}
		else{
			// Visitor rows show the visitor's own name only when names are enabled and the name is
			// not an anonymous one. Otherwise they show the localized "you" string.
			senderNameView.setVisibility(View.VISIBLE);
			if(LiveChatUtil.showVisitorName() && !LiveChatUtil.isAnnonVisitorbyName(message.getDname())){
				Spannable name = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(message.getDname()));
				senderNameView.setText(name);
			}
			else{
				senderNameView.setText(senderNameView.getContext().getResources().getString(R.string.livechat_messages_you));
			}
			// Mirrors the left-side indent: a fixed 10dp end margin and none at the start, for
			// both the name and the time container.
			layoutParams.setMargins(0, DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(10), 0);
			nameLayoutParams.setMargins(0, 0, DeviceConfig.dpToPx(10), DeviceConfig.dpToPx(4));
			layoutParams.setMarginStart(0);
			layoutParams.setMarginEnd(DeviceConfig.dpToPx(10));
			nameLayoutParams.setMarginStart(0);
			nameLayoutParams.setMarginEnd(DeviceConfig.dpToPx(10));
		}

		// When getDateDiff returns exactly the localized "today" string, only the time is shown.
		// Any other label is joined to the time as label + ", " + time.
		String currentDate = LiveChatUtil.getDateDiff(timeView.getContext(), message.getStime());
		String currentTime = LiveChatUtil.getTime(message.getStime());
		if (currentDate.equals(timeView.getContext().getResources().getString(R.string.livechat_day_today))) {
			timeView.setText(currentTime);
		} else {
			currentDate= currentDate + ", " + currentTime;
			timeView.setText(currentDate);
		}
	}

	/**
	 * Fixed at 270dp converted to pixels, whatever the device width.
	 */
	public int getMessageContainerWidth() {
		return DeviceConfig.dpToPx(270);
	}

	public RelativeLayout getMsgParentView() {
		return msgParentView;
	}


	/**
	 * Background for the rating badge. setCornerRadii takes x,y pairs in the order top-left,
	 * top-right, bottom-right, bottom-left, so every corner is 20dp except bottom-right, which is
	 * 3dp. The 0.67dp stroke uses the operator message color.
	 */
	private GradientDrawable getRattedViewBackGround(Context mContext) {

		GradientDrawable shape = new GradientDrawable();
		float mCardRadius = DeviceConfig.dpToPx(20);
		shape.setCornerRadii(new float[]{
				mCardRadius,
				mCardRadius,
				mCardRadius,
				mCardRadius,
				DeviceConfig.dpToPx(3),
				DeviceConfig.dpToPx(3),
				mCardRadius,
				mCardRadius
		});
		shape.setColor(ResourceUtil.getColorAttribute(mContext, R.attr.siq_chat_card_rattedview_background_color));
		shape.setStroke(DeviceConfig.dpToPx(0.67f), ResourceUtil.getColorAttribute(mContext, R.attr.siq_chat_message_backgroundcolor_operator));
		return shape;
	}

	/**
	 * render hides ratingLayout at its start, so this must be called after render for the same
	 * bind or the badge is hidden again.
	 */
	public void setEmojiIcon(Drawable drawable) {
		ratingLayout.setVisibility(View.VISIBLE);
		ratingIcon.setImageDrawable(drawable);
		ViewCompat.setBackground(ratingLayout, getRattedViewBackGround(ratingLayout.getContext()));
	}

	public void setHideBackground(boolean hide_background) {
		this.hide_background = hide_background;
	}

	/**
	 * Takes effect only on the next render, which applies it as the bottom margin of
	 * msgParentView.
	 */
	public void setMarginBottom(int margin_bottom) {
		this.margin_bottom = margin_bottom;
	}

	/**
	 * Shows a default avatar at once, then uses the sender's stored image or starts a download. If
	 * avatarView is not visible, only the tag is updated.
	 */
	private void loadOperatorImage(final SalesIQMessage message) {
		// The sender is stored as a tag before any async work, so a download that finishes after
		// the holder is reused can tell whether this view still belongs to that sender.
		avatarView.setTag(R.id.siq_sender_avatar, message.getSender());
		if(avatarView.getVisibility() == View.VISIBLE) {

			// Needs avatarView to have a background drawable. SRC_ATOP paints the theme background
			// color over that drawable's own pixels.
			avatarView.getBackground().setColorFilter(ResourceUtil.getColorAttribute(avatarView.getContext(), R.attr.siq_backgroundcolor), PorterDuff.Mode.SRC_ATOP);

			// Bots get the bot vector. Operators get a dark or light default depending on the
			// theme name, and any name other than "DARK" counts as light.
			Drawable defaultImage=message.isBot()?AppCompatResources.getDrawable(msgTypesContainer.getContext(), R.drawable.salesiq_vector_bot_default):
					"DARK".equalsIgnoreCase(ResourceUtil.getthemename(msgTypesContainer.getContext()))?AppCompatResources.getDrawable(msgTypesContainer.getContext(), R.drawable.salesiq_operator_default_dark):AppCompatResources.getDrawable(msgTypesContainer.getContext(), R.drawable.salesiq_operator_default_light);
			c.b displayOptionBuilder = new c.b();
			displayOptionBuilder.h = true;
			displayOptionBuilder.i = false;
			displayOptionBuilder.m = true;
			displayOptionBuilder.a(Bitmap.Config.RGB_565);
			displayOptionBuilder.a(new b());
			c displayOptions = displayOptionBuilder.a();
			// The default is set before any file work, so a recycled view never keeps the previous
			// sender's picture while the new one is pending.
			avatarView.setImageDrawable(defaultImage);

			if (message.getSender() != null) {
				final File imagefile = ImageUtils.INSTANCE.getFileFromDisk(message.getSender());
				// The disk file is used only when the cache marks the user's image as available
				// and the file exists. If either check fails, a download starts, and imagefile is
				// used once it completes.
				if (SalesIQCache.isUserImageAvailable(message.getSender()) && imagefile.exists()) {
					d.a().a(LiveChatUtil.getFilePathForImageloader(imagefile), avatarView, displayOptions);
				}
				else {
					FileDownloader.getInstance().downloadFile(UrlUtil.getOperatorImageUrl(message.getSender()), message.getSender(), 0, new FileDownloadingListener() {
						@Override
						public void onProgressUpdate(int progress, int fileSize) {
						}

						@Override
						public void onDownloadStarted() {
						}

						@Override
						public void onDownloadComplete() {
							// If the view has since been rebound to another sender, the finished
							// download is ignored so the wrong face is not shown.
							if (!message.getSender().equals(avatarView.getTag(R.id.siq_sender_avatar))) {
								return;
							}
							d.a().a(LiveChatUtil.getFilePathForImageloader(imagefile), avatarView, displayOptions, new x0.g.a.b.r.a() {
								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									// The user is added to SalesIQCache only after
									// onLoadingComplete, so a failed or cancelled attempt leads to
									// another download on the next bind.
									SalesIQCache.addUser(message.getSender());
								}

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
								}

								@Override
								public void onLoadingFailed(String imageUri, View view, x0.g.a.b.m.b failReason) {
								}

								@Override
								public void onLoadingStarted(String imageUri, View view) {
								}
							});
						}

						@Override
						public void onDownloadFailed() {
						}
					});
				}
			}
		}

	}

	public boolean isHideBackground() {
		return hide_background;
	}

	public boolean isLeft() {
		return isleft;
	}

	public void setWidgetListener(MessagesWidgetListener widgetListener) {
		this.widgetListener = widgetListener;
	}

	public void setAvatarVisibility(int visibility) {
		avatarView.setVisibility(visibility);
	}
	public void setNameContainerVisibility(int visibility) {
		senderNameContainer.setVisibility(visibility);
	}

	public void setTimeContainerVisibility(int visibility) {
		senderTimeContainer.setVisibility(visibility);
	}

}
