/*
 * Drives the product review screen as a RecyclerView of RatingSection rows, where each row's type
 * picks one of six holders: 0 product image, 1 star bar, 2 question with option capsules, 3
 * written feedback, 5 NPS score scale, 6 NPS feedback. Binding reads the shared product,
 * selectedNPSRating, npsFeedback and NPSDataList fields, which callers set through the setters
 * before rows are bound. User actions (star taps, option taps, typed text, NPS choices) come back
 * through this adapter's RatingsItemListener methods and the holders' watchers and go on to the
 * two listeners, both cast to ReviewProductsFragment. Row slide-in is tracked by lastPosition and
 * restarted through resetSelection.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.components.FlowLayoutWithCapsules;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.domain.model.nps.NPSData;
import in.zennobex.android.domain.model.ratings.Option;
import in.zennobex.android.domain.model.ratings.Product;
import in.zennobex.android.domain.model.ratings.Question;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.ui.ratings.ReviewProductsFragment;

import java.util.ArrayList;
import java.util.List;

import in.zennobex.android.ui.ratings.listeners.RatingChangeListener;
import in.zennobex.android.ui.ratings.listeners.RatingOptionListener;
import in.zennobex.android.ui.ratings.listeners.RatingsItemListener;
import in.zennobex.android.ui.util.AnimationMethods;
import in.zennobex.android.util.Util;
import in.zennobex.android.util.CrashLogger;
import in.zennobex.android.common.helper.ScreenMetrics;

public class RatingsSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RatingsItemListener {

  /**
   * Rows in display order; each row's type selects both its holder and its binding branch, and for
   * type 2 its object carries the Question. Replaced wholesale by setRatingSections.
   */
  public List<RatingSection> mList;
  /**
   * Must be a ReviewProductsFragment: the option, star and written-feedback callbacks cast it to
   * that class before calling it.
   */
  public RatingOptionListener PRRClickListener;
  /**
   * Receives NPS selections; onNpsRatingSelected casts it to ReviewProductsFragment, so it must be
   * that fragment too.
   */
  public RatingChangeListener npsRatingClickListener;
  /**
   * Star bar adapter from the latest bind of a type-1 row; onStarRatingClicked updates this one,
   * so a star click before any such bind meets null, which that method catches and logs.
   */
  public StarRatingAdapter ratingBarAdapter;
  public boolean animateQuestions;
  public Product product;
  /**
   * Highest position that has already slid in; -1 means none yet, so position 0 is the next to
   * animate.
   */
  public int lastPosition = -1;
  /**
   * True until the NPS row's staged fade-in has played once, so it plays only on the first bind
   * with no score chosen.
   */
  public boolean animateNpsView = true;
  /**
   * Set by onNpsRatingSelected when the score moves from a non-zero value to a different one; the
   * NPS feedback row slides in only while this is true and its box is empty.
   */
  public boolean fadeInNpsIcon = false;
  public Vibrator myVib;
  /**
   * Text put back into the NPS feedback box when that row is bound; set from outside through
   * setNpsFeedback.
   */
  public String npsFeedback;
  /**
   * Score chosen on the NPS scale, 0 while none is chosen; it controls the NPS row's animation and
   * colour and which prompt the NPS feedback row shows.
   */
  public int selectedNPSRating;
  /**
   * Per-score NPS data read at index selectedNPSRating - 1, so a score of 7 takes the colour of
   * entry 6.
   */
  public List<NPSData> NPSDataList;


  /**
   * The vibrator may be null, in which case the click handlers skip the haptic tick. The row list
   * starts empty, so getItemCount is 0 until setRatingSections is called.
   */
  public RatingsSectionAdapter(RatingOptionListener PRRClickListener, RatingChangeListener listener, Vibrator myVib1) {
    this.PRRClickListener = PRRClickListener;
    this.npsRatingClickListener = listener;
    mList = new ArrayList<>();
    this.myVib = myVib1;
  }

  /**
   * Maps each row type to a layout and holder; type 4 and any unknown type return null, so every
   * type in mList has to be one of 0, 1, 2, 3, 5 or 6.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case 0: {
        view = inflater.inflate(R.layout.prr_product_image, parent, false);
        return new ImageSectionViewHolder(view);
      }
      case 1: {
        view = inflater.inflate(R.layout.prr_rating_star, parent, false);
        return new StarSectionViewHolder(view);
      }
      case 2: {
        view = inflater.inflate(R.layout.prr_question_section, parent, false);
        return new QuestionsSectionViewHolder(view);
      }
      case 3: {
        view = inflater.inflate(R.layout.prr_feedback_section, parent, false);
        return new FeedbackSectionViewHolder(view);
      }
      case 5: {
        view = inflater.inflate(R.layout.layout_nps_ratings, parent, false);
        return new NPSSectionViewHolder(view);
      }
      // Types 3 and 6 inflate the same feedback layout; only the holder differs, one reporting
      // product feedback and the other NPS feedback.
      case 6: {
        view = inflater.inflate(R.layout.prr_feedback_section, parent, false);
        return new NPSFeedbackSectionViewHolder(view);
      }
      default:
        return null;
    }
  }

  /**
   * The branch is picked from the row's type, and each branch also checks the holder's class, so a
   * holder of another class is left as it is.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = mList.get(position).type;

    switch (viewType) {
      case 0: {
        // Without a product the image row stays as inflated; the image is cropped to a circle by
        // the Glide transformation passed last.
        if (product != null && holder instanceof ImageSectionViewHolder) {
          ImageSectionViewHolder imageHolder = (ImageSectionViewHolder) holder;
          imageHolder.ratingProductImage.setVisibility(View.VISIBLE);
          imageHolder.ratingProductImage.loadImage(product.getProductImage(),
                  false,
                  -1, true,
                  false,
                  false,
                  false,
                  null,
                  null,
                  new jp.wasabeef.glide.transformations.CropCircleTransformation());
         }
        break;
      }
      case 1: {

        if (product != null && holder instanceof StarSectionViewHolder) {
          StarSectionViewHolder starSectionViewHolder = (StarSectionViewHolder) holder;

          // A new five-star adapter is built on every bind, starting from the product's saved
          // rating, and kept in ratingBarAdapter so onStarRatingClicked updates the bar on screen.
          ratingBarAdapter = new StarRatingAdapter(5, product.getRating(), this);
          ratingBarAdapter.selectedIcon = R.drawable.selected_rating_icon;
          ratingBarAdapter.unSelectedIcon = R.drawable.unselected_rating_icon;

          starSectionViewHolder.customRatingBar.setVisibility(View.VISIBLE);
          starSectionViewHolder.starRatingText.setVisibility(View.VISIBLE);
          Context context = starSectionViewHolder.customRatingBar.getContext();
          starSectionViewHolder.customRatingBar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
          starSectionViewHolder.customRatingBar.setAdapter(ratingBarAdapter);
        }

        break;
      }
      case 2: {
        if (holder instanceof QuestionsSectionViewHolder) {
          final int questionIndex = position;
          Question question = null;

          // The row's object must be a Question; any other object leaves question null, so nothing
          // is filled in and the row does not slide in.
          if (mList != null && mList.size() > questionIndex && mList.get(questionIndex).object instanceof Question) {
            question = (Question) mList.get(questionIndex).object;
          }
          if (question != null && product != null) {
            final QuestionsSectionViewHolder questionsViewHolder = (QuestionsSectionViewHolder) holder;
            questionsViewHolder.questionText.setText(question.getquestion());
            // Holders are recycled between rows, so old capsules are removed before one capsule
            // per option is added.
            questionsViewHolder.flowLayoutForOptions.removeAllViews();
            final int qid = question.getQid();
            final boolean isMultiSelect = question.isMultiSelect();

            for (int optionIndex = 0; optionIndex < question.getOptions().size(); optionIndex++) {
              final Option option = (Option) question.getOptions().get(optionIndex);
              final Context context = questionsViewHolder.flowLayoutForOptions.getContext();
              final FlowLayoutWithCapsules flowLayout = questionsViewHolder.flowLayoutForOptions;
              FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              layoutParams.setMargins(Util.dpToPx(context, 4), Util.dpToPx(context, 4), Util.dpToPx(context, 4), Util.dpToPx(context, 4));
              final CustomTextView customTextView = new CustomTextView(context);
              customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
              customTextView.setText(option.getOptionText());
              customTextView.setMinWidth((int) ScreenMetrics.density * 56);
              // Selected options get the pink capsule and primary text colour, the rest the grey
              // capsule and dark text; the style reflects the option's state when the row is
              // bound.
              if (option.isSelected()) {
                customTextView.setBackgroundResource(R.drawable.pink_border_capsule_background);
                customTextView.setTextColor(ContextCompat.getColor(context, R.color.primary_600));
              } else {
                customTextView.setBackgroundResource(R.drawable.grey_border_capsule_background);
                customTextView.setTextColor(ContextCompat.getColor(context, R.color.black_80));
              }

              customTextView.setPadding(Util.dpToPx(context, 12), Util.dpToPx(context, 8), Util.dpToPx(context, 12), Util.dpToPx(context, 8));
              customTextView.setSingleLine();
              customTextView.setGravity(Gravity.CENTER);
              customTextView.setLayoutParams(layoutParams);
              // A tap flips the option's selected flag and reports the product id, sku, question
              // id, option id, written feedback, rating, product and multi-select flag to the
              // fragment. The capsule's background is not changed in this handler; a new style
              // appears when the row is bound again.
              customTextView.setOnClickListener(v -> {
                if (option.isSelected()) {
                  option.setOptionSelected(false);
                } else {
                  option.setOptionSelected(true);
                }
                ((ReviewProductsFragment) PRRClickListener).onOptionSelected(product.getProductId(), product.getSku(), qid, option.getOptionId(),
                        product.getWrittenFeedback(), product.getRating(), product, isMultiSelect);
                customTextView.refreshDrawableState();
              });
              flowLayout.addView(customTextView);
            }
          }
          // Slides in only when setAnimateQuestions(true) was called, and each position at most
          // once until resetSelection.
          if (question != null && animateQuestions)
            slideInItem(holder.itemView, position);
        }
        break;
      }
      case 3: {
        if (holder instanceof FeedbackSectionViewHolder) {
          final FeedbackSectionViewHolder feedbackSectionViewHolder = (FeedbackSectionViewHolder) holder;
          // setText also fires the holder's TextWatcher, so binding reports this same saved text
          // back to the fragment through onFeedbackChanged.
          feedbackSectionViewHolder.feedbackEdittext.setText(product.getWrittenFeedback());
          Context context = feedbackSectionViewHolder.feedbackText.getContext();
          feedbackSectionViewHolder.feedbackText.setText(context.getResources().getString(R.string.any_details_you_would_like_to_share));
          // A row that already holds text does not slide in.
          if (TextUtils.isEmpty(feedbackSectionViewHolder.feedbackEdittext.getText()) && animateQuestions)
            slideInItem(holder.itemView, position);
        }
        break;
      }
      case 5: {

        if (holder instanceof NPSSectionViewHolder) {
          NPSSectionViewHolder npsSectionViewHolder = (NPSSectionViewHolder) holder;
          // A fresh ten-item scale is built on every bind, with the current score marked through
          // starClicked.
          NpsRatingBarAdapter npsRatingBarAdapter = new NpsRatingBarAdapter(this);
          // With the item size below, a 1080 px wide screen at density 3 gives 1080 / 3 - 48 =
          // 312, split by integer division into 31 per item.
          npsRatingBarAdapter.noOfStar = 10;
          // screen width in dp less the side margins, shared by the ten rating items
          npsRatingBarAdapter.itemSize = Math.round(ScreenMetrics.screenWidth / ScreenMetrics.density - 48.0F) / 10;
          npsRatingBarAdapter.starClicked = selectedNPSRating;
          Context context = npsSectionViewHolder.ratingBar.getContext();
          npsSectionViewHolder.ratingBar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
          npsSectionViewHolder.ratingBar.setAdapter(npsRatingBarAdapter);
          // With no score chosen, the icon springs in and the question, scale and the two labels
          // fade in at 150, 250, 350 and 400 ms; clearing animateNpsView stops this from replaying
          // on later binds.
          if (selectedNPSRating == 0) {
            if (animateNpsView) {
              Context imageContext = npsSectionViewHolder.npsImage.getContext();
              AnimationMethods.fadeIn(imageContext, npsSectionViewHolder.npsImage, R.anim.spring);
              new Handler().postDelayed(() -> AnimationMethods.fadeIn(imageContext, npsSectionViewHolder.npsQuestion, R.anim.fade_in_accelerate), 150);
              new Handler().postDelayed(() -> AnimationMethods.fadeIn(imageContext, npsSectionViewHolder.ratingBar, R.anim.fade_in_accelerate), 250);
              new Handler().postDelayed(() -> AnimationMethods.fadeIn(imageContext, npsSectionViewHolder.notLikely, R.anim.translate_text_bottom_to_up), 350);
              new Handler().postDelayed(() -> AnimationMethods.fadeIn(imageContext, npsSectionViewHolder.extremelyLikely, R.anim.translate_text_bottom_to_up), 400);
              animateNpsView = false;
            }
          } else {
            // Once a score is chosen the icon is shown at once, without animation.
            npsSectionViewHolder.npsImage.setVisibility(View.VISIBLE);
            // The bound check keeps the lookup inside the list: a score of 10 needs at least ten
            // entries, otherwise the scale keeps its default colour.
            if (NPSDataList != null && selectedNPSRating - 1 < NPSDataList.size()) {
              npsRatingBarAdapter.ratingBarColorCode = NPSDataList.get(selectedNPSRating - 1).getColorCode();
            }
          }
        }
      }
      break;
      case 6: {
        if (holder instanceof NPSFeedbackSectionViewHolder) {
          NPSFeedbackSectionViewHolder feedbackSectionViewHolder = (NPSFeedbackSectionViewHolder) holder;
          // As with the product feedback row, setText runs the watcher, which reports the restored
          // text through onNpsFeedbackChanged.
          feedbackSectionViewHolder.npsFeedbackEdittext.setText(npsFeedback);
          Context context = feedbackSectionViewHolder.npsFeedbackText.getContext();
          feedbackSectionViewHolder.npsFeedbackText.setText(context.getResources().getString(R.string.how_do_we_improve_this));
          // Scores below 9 ask how to improve and 9 or above ask for any feedback; a score of 8
          // gets the first prompt, 9 the second.
          if (selectedNPSRating < 9) {
            feedbackSectionViewHolder.npsFeedbackText.setText(context.getResources().getString(R.string.how_do_we_improve_this));
          } else {
            feedbackSectionViewHolder.npsFeedbackText.setText(context.getResources().getString(R.string.any_feedback));
          }
          // Passing position 0 means the row animates only while lastPosition is -1, i.e. at most
          // once after each resetSelection, with no start delay.
          if (TextUtils.isEmpty(feedbackSectionViewHolder.npsFeedbackEdittext.getText()) && fadeInNpsIcon)
            slideInItem(holder.itemView,0);
        }
      }


    }

  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  /**
   * Returns the row's own type, the same value onCreateViewHolder switches on to pick the holder.
   */
  @Override
  public int getItemViewType(int position) {
    return mList.get(position).type;
  }

  /**
   * Its field is filled by ButterKnife.bind in the constructor through the matching view binding.
   */
  public class ImageSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rating_product_image)
    public NetworkCircleImageView ratingProductImage;

    public ImageSectionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public class StarSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.custom_rating_bar)
    public RecyclerView customRatingBar;
    @BindView(R.id.star_rating_text)
    public CustomTextView starRatingText;

    public StarSectionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public class QuestionsSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.question_text)
    public TextView questionText;
    @BindView(R.id.multiselect_text)
    public CustomTextView multiSelectText;
    @BindView(R.id.flow_layout_for_options)
    public FlowLayoutWithCapsules flowLayoutForOptions;

    public QuestionsSectionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Every text change, including the setText done during binding, is sent to the fragment as the
   * whole current text of the box.
   */
  public class FeedbackSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.feedback_edittext)
    public CustomEditText feedbackEdittext;
    @BindView(R.id.feedback_text)
    public CustomTextView feedbackText;

    public FeedbackSectionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      feedbackEdittext.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          String writtenFeedback = s.toString();
          ReviewProductsFragment fragment = (ReviewProductsFragment) PRRClickListener;
          fragment.onFeedbackChanged(writtenFeedback);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });

    }
  }

  /**
   * Holds only views; the scale, colour and entry animation are set up in onBindViewHolder.
   */
  public class NPSSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.nps_image)
    public ImageView npsImage;
    @BindView(R.id.nps_question)
    public CustomTextView npsQuestion;
    @BindView(R.id.not_likely)
    public CustomTextView notLikely;
    @BindView(R.id.extremely_likely)
    public CustomTextView extremelyLikely;
    @BindView(R.id.custom_rating_bar)
    public RecyclerView ratingBar;


    public NPSSectionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

    }

  }

  /**
   * Same layout as FeedbackSectionViewHolder, but its watcher reports to onNpsFeedbackChanged
   * instead of onFeedbackChanged.
   */
  public class NPSFeedbackSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.feedback_edittext)
    public CustomEditText npsFeedbackEdittext;
    @BindView(R.id.feedback_text)
    public CustomTextView npsFeedbackText;

    public NPSFeedbackSectionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      npsFeedbackEdittext.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          String npsFeedback = s.toString();
          ((ReviewProductsFragment) PRRClickListener).onNpsFeedbackChanged(npsFeedback);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
      });
    }
  }

  /**
   * @param starClicked the star that was clicked in the rating bar
   */
  @Override
  public void onStarRatingClicked(int starClicked) {
    // Vibrates 20 ms, marks the clicked star and redraws the bar, then reports the rating only
    // when the product has a non-zero id and a non-empty sku. Any exception, such as
    // ratingBarAdapter still being null, is logged rather than thrown.
    try {
      if (myVib != null)
        myVib.vibrate(20);
      ratingBarAdapter.starClicked = starClicked;
      ratingBarAdapter.notifyDataSetChanged();
      if (product != null && product.getProductId() != 0 && !TextUtils.isEmpty(product.getSku())) {
        ((ReviewProductsFragment) PRRClickListener).onRatingChanged(product.getProductId(), product.getSku(), "", starClicked, product);
      }
    } catch (Exception e) {
      CrashLogger.logException(e);
    }

  }

  /**
   * Reports and stores a score only when it differs from the current one, so tapping the same
   * score again just vibrates. From 0 to 7, fadeInNpsIcon stays false; from 7 to 3 it becomes
   * true, so an empty NPS feedback row slides in on the rebind.
   */
  @Override
  public void onNpsRatingSelected(int starClicked) {
    try {
      if (myVib != null)
        myVib.vibrate(20);
      if (selectedNPSRating == 0 && starClicked > 0) {
        fadeInNpsIcon = false;
      } else if (selectedNPSRating != starClicked) {
        fadeInNpsIcon = true;
      }
      if (selectedNPSRating != starClicked) {
        ReviewProductsFragment fragment = (ReviewProductsFragment) npsRatingClickListener;
        fragment.submitNpsRating(starClicked);
        selectedNPSRating = starClicked;
        // The whole list is rebound so both the NPS row and the NPS feedback prompt pick up the
        // new score.
        notifyDataSetChanged();
      }
    } catch (Exception e) {
      CrashLogger.logException(e);
    }
  }

  /**
   * Keeps the caller's list object and redraws every row; later changes made to that list need
   * another notify to show.
   */
  public void setRatingSections(List<RatingSection> ratingSections) {
    mList = ratingSections;
    notifyDataSetChanged();
  }

  /**
   * Does not refresh any row, so call it before setRatingSections, or notify afterwards, for bound
   * rows to see the product.
   */
  public void setProduct(Product product) {
    this.product = product;
  }

  /**
   * Read when question and feedback rows are bound; no refresh happens here.
   */
  public void setAnimateQuestions(boolean animateQuestions) {
    this.animateQuestions = animateQuestions;
  }

  /**
   * Read only when the NPS row is next bound.
   */
  public void setNpsData(List<NPSData> npsDataList) {
    this.NPSDataList = npsDataList;
  }

  /**
   * Read only when the NPS feedback row is next bound.
   */
  public void setNpsFeedback(String npsFeedback) {
    this.npsFeedback = npsFeedback;
  }

  /**
   * A new page starts with no row animated yet, so its rows slide in again.
   */
  public void resetSelection() {
    // Resetting to -1 lets position 0 and every later position slide in again.
    lastPosition = -1;
  }

  /**
   * Each position animates once until resetSelection, and the start delay grows by 50 ms per
   * position, so position 4 starts after 200 ms. A row bound after a higher one has slid in is
   * skipped: once row 5 has animated, row 3 does not.
   */
  public final void slideInItem(View view, int position) {
    if (position > lastPosition) {
      Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.top_to_down);
      animation.setStartOffset(position * 50);
      view.startAnimation(animation);
      lastPosition = position;
    }
  }
}
