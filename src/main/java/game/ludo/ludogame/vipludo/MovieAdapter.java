/*
 * Feeds a RecyclerView of Result entries, each shown with a name, a picture and a checkbox that
 * adds it to or removes it from the selected players, plus a footer row for loading more. A null
 * entry in the list becomes that footer. Scrolling down near the end calls the load-more listener,
 * then stays quiet until setLoaded clears the loading flag; refreshAdapter swaps in the new list.
 * Picks live in two places that the checkbox handler writes: the static Constants.celebplayer list
 * and a JSON copy under "players" in SharedPrefHelper's preference file.
 */
package game.ludo.ludogame.vipludo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.helper.OnLoadMoreListener;
import game.ludo.ludogame.vipludo.pojo.Result;

import java.util.ArrayList;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int ads = 1;
    public static String genres;
    private static int adInterval = 5;
    /**
     * Set by refreshAdapter; when true the footer hides its progress bar.
     */
    boolean noMoreData;
    int firstVisiblePosition;

    ArrayList<Result> movies;
    Context context;
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    SharedPrefHelper prefHelper;

    RecyclerView recyclerView;
    int visibleCount;
    int totalCount;
    private OnLoadMoreListener loadMoreListener;
    /**
     * Set when the scroll check fires and cleared only by setLoaded, so at most one
     * scroll-triggered load runs at a time.
     */
    private boolean loading;
    /**
     * View types: a non-null entry shows as an item row, a null entry as the load-more footer.
     */
    private final int itemViewType = 1;
    private final int loadingViewType = 0;
    /**
     * Holds the footer view most recently inflated; written only in ProgressBarViewHolder's
     * constructor.
     */
    View lastInflatedView = null;
    /**
     * How close to the end, in rows, the scroll trigger fires; see the worked example in the
     * scroll listener.
     */
    private int loadThreshold = 1;
    private InterstitialAd interstitialAd;

    public MovieAdapter(ArrayList<Result> movies, Context context, RecyclerView recyclerView) {
        this.movies = movies;
        this.context = context;
        this.recyclerView = recyclerView;
        // The same private file SharedPrefHelper writes, so contains("players")
        // here sees what prefHelper stores.
        prefs = context.getSharedPreferences(SharedPrefHelper.PREFS_NAME, Context.MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.interad));
        // The cast requires the RecyclerView to have a LinearLayoutManager before this adapter is
        // built; the listener needs its item count and first visible position.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, with positive dy, can trigger loading.
                if (dy > 0) {
                    visibleCount = recyclerView.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                    // Fires when the rows below the visible window fall within the threshold.
                    // Example: 20 items, 6 visible children, first visible at 13 gives 20 - 6 = 14
                    // and 13 + 1 = 14, so it triggers; with first visible at 12, 14 <= 13 fails
                    // and nothing happens.
                    if (!loading && (totalCount - visibleCount <= (firstVisiblePosition + loadThreshold)))
                    {
                        if (loadMoreListener != null)
                        {
                            if (MovieAdapter.this.movies.size() >= 5) //only load more once at least 5 items are listed
                            {
                                Log.d("TAG", "Recycler view scrolling winter");
                                loadMoreListener.onLoad();
                            }
                        }
                        // The flag goes true even when no listener was called, so later scrolls
                        // stay quiet until setLoaded.
                        loading = true;
                    }
                }
            }
        });

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Item rows use actor_item_rec; every other view type gets the load_more_layout footer.
        if (viewType == itemViewType) { //cell view
            View itemView = LayoutInflater.from(context).inflate(R.layout.actor_item_rec, viewGroup, false);
            holder = new ViewHolder(itemView);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_layout, viewGroup, false);
            holder = new ProgressBarViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
        // In the footer, the button calls the load-more listener directly, without checking the
        // loading flag.
        if (holder instanceof ProgressBarViewHolder) //show more button
        {
            ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
            progressBarViewHolder.loadMoreProBar.setIndeterminate(true);
            if (!noMoreData) {
                progressBarViewHolder.loadMoreProBar.setVisibility(View.VISIBLE);
                progressBarViewHolder.btnLoadMore.setVisibility(View.VISIBLE);
                progressBarViewHolder.btnLoadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadMoreListener.onLoad();
                    }
                });
                progressBarViewHolder.loadMoreProBar.setIndeterminate(true);
            } else {
                progressBarViewHolder.loadMoreProBar.setVisibility(View.GONE);
            }


        }

        // Checked again through getItemViewType, so only non-null entries reach movies.get(i) as a
        // Result.
        if (getItemViewType(i) == itemViewType) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            final Result movie = movies.get(i);
            viewHolder.txtTitle.setText(movie.getName());
            if (movie.getProfilePath() != null) {
                // Picasso fetches the picture from a fixed image path prefix plus profilePath;
                // with no path, no load is started.
                Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + movie.getProfilePath()).into(viewHolder.ImgLink);
            }
            // The empty checked-change listener replaces whatever a recycled holder had, so
            // setChecked below only restores the state from SelectCelebrity.isPicked without
            // running any handler.
            viewHolder.chkCeleb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


                }
            });
            viewHolder.chkCeleb.setChecked(SelectCelebrity.isPicked(movie));
            // Click listeners run after the toggle, so isChecked here is the new state: unchecked
            // means remove, checked means add.
            viewHolder.chkCeleb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<Result> myplayers = new ArrayList<>();
                    Log.e("TAG", "is checked " + viewHolder.chkCeleb.isChecked());
                    if (!viewHolder.chkCeleb.isChecked()) {
                        Log.e("TAG", "Un checked " + myplayers.size());
                        // Removal works on the stored copy: each entry with the same id is
                        // dropped, then both Constants.celebplayer and the stored "players" JSON
                        // are replaced with the result. With nothing stored, neither changes.
                        if (prefs.contains("players")) {
                            myplayers.addAll(prefHelper.getListMovies("players"));
                            for (int it = 0; it < myplayers.size(); it++) {

                                if (myplayers.get(it).getId().equals(movie.getId())) {
                                    // it-- keeps the loop on the same index after remove shifts
                                    // the next entry into it, so neighbouring duplicates are all
                                    // caught.
                                    myplayers.remove(it--);
                                    Toast.makeText(context, movie.getName() + " is Removed", Toast.LENGTH_SHORT).show();
                                }

                            }
                            Constants.celebplayer.clear();
                            Constants.celebplayer.addAll(myplayers);
                            prefs.edit().remove("players").apply();
                            prefHelper.setListMovies("players", myplayers);
                            Log.e("TAG", "size of players" + myplayers.size());
                        }
                    } else {
                        // Appends to Constants.celebplayer without checking for an existing entry
                        // with the same id, then writes the whole list over "players".
                        Constants.celebplayer.add(movie);

                        if (prefs.contains("players")) {
                            prefs.edit().remove("players").apply();
                        }

                        Log.e("TAG", "checked " + myplayers.size());
                        prefHelper.setListMovies("players", Constants.celebplayer);
                        Log.e("TAG", "size of players" + Constants.celebplayer.size());
                        // Any count other than SelectCelebrity.nplayers shows a reminder; the pick
                        // is kept either way.
                        if (Constants.celebplayer.size() > SelectCelebrity.nplayers || Constants.celebplayer.size() < SelectCelebrity.nplayers) {
                            Toast.makeText(context, "Please Select  " + SelectCelebrity.nplayers + " Players", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Must be called once a load finishes, or the scroll trigger stays off.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Replaces the list reference rather than copying into it, then rebinds every row; the new
     * noMoreData reaches the footer at that rebind.
     */
    public void refreshAdapter(boolean noMoreData, ArrayList<Result> movies) {
        this.noMoreData = noMoreData;
        this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Chosen per entry: null gives the footer type, anything else an item row.
        return (movies.get(position) != null) ? itemViewType : loadingViewType;
    }

    private int toDataPosition(int position) {
        if (adInterval == 0) return position;
        return position - (position / adInterval);
    }

    /**
     * Item row holder; ButterKnife.bind fills these fields, so their ids must exist in
     * actor_item_rec.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Img_link)
        CircularImageView ImgLink;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.layactor)
        LinearLayout layactor;
        @BindView(R.id.chk_celeb)
        CheckBox chkCeleb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //Progress Bar Viewholder
    public class ProgressBarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_load_more)
        Button btnLoadMore;
        @BindView(R.id.load_more_proBar)
        ProgressBar loadMoreProBar;

        public ProgressBarViewHolder(View v) {
            super(v);
            lastInflatedView = v;
            ButterKnife.bind(this, lastInflatedView);
        }
    }

}
