/*
 * Lets the user pick exactly nplayers people from a four-column grid, filled page by page from a
 * remote people listing (either the popular list or a name search), and then starts
 * MarkerDoneActivity. Picks live in the shared list Constants.celebplayer and are mirrored to the
 * players preference; the OK handler checks the stored count, while cancel, back and refresh wipe
 * both. Loading runs through loadPopularResults or loadSearchResults and then fetchPopularPage or
 * fetchSearchPage, whose callbacks append to the list behind the shown MovieAdapter and register a
 * load-more listener. MovieAdapter's scroll listener fires that listener near the end of the grid,
 * which bumps pageNo and fetches again; pageNo, Constants.onLoad and Constants.totalpages decide
 * when lists are cleared and when paging stops.
 */
package game.ludo.ludogame.vipludo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import game.ludo.ludogame.vipludo.helper.Constants;
import game.ludo.ludogame.vipludo.helper.IsNetworkConnection;
import game.ludo.ludogame.vipludo.helper.OnLoadMoreListener;
import game.ludo.ludogame.vipludo.pojo.PopularStatus;
import game.ludo.ludogame.vipludo.pojo.Result;
import game.ludo.ludogame.vipludo.retrofit.ApiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCelebrity extends AppCompatActivity {

    /**
     * One non-cancelable dialog reused for every page request, shown before the call is enqueued
     * and dismissed in both onResponse and onFailure.
     */
    ProgressDialog progressDialog;
    /**
     * Request URL, rebuilt from pageNo (and from searchQuery for a search) before every request.
     */
    String apiUrl;
    /**
     * Adapter over popularResults; the clear button puts it back on the grid after a search.
     */
    MovieAdapter popularAdapter;
    /**
     * Number of people to pick, read from the nplayers extra and 0 when that extra is absent; it
     * caps ticks, sets the toolbar title and is the count the OK button requires.
     */
    public static int nplayers;
    /**
     * Trimmed search text captured when a search starts; later pages of the same search reuse it.
     */
    String searchQuery;
    SharedPrefHelper prefHelper;
    /**
     * Caller mode read from the from extra; the OK handler turns it into the comp flag passed to
     * MarkerDoneActivity.
     */
    public static String from;
    boolean loadingMore = false;
    /**
     * Every person fetched for the current listing, popular or search, copied into the actorlist
     * preference after each page; the load-more step briefly appends a null to it.
     */
    ArrayList<Result> allResults = new ArrayList<>();
    boolean searchMode = false;


    @BindView(R.id.reccountry)
    RecyclerView reccountry;

    @BindView(R.id.btncancel)
    Button btncancel;

    @BindView(R.id.btnok)
    Button btnok;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.bt_clear)
    ImageButton btClear;

    @BindView(R.id.btnsearch)
    ImageButton btnsearch;

    @BindView(R.id.topview)
    RelativeLayout topview;

    @BindView(R.id.btns_lay)
    LinearLayout btnsLay;

    @BindView(R.id.imgfav)
    ImageButton imgfav;

    @BindView(R.id.imgplay)
    LinearLayout imgplay;

    @BindView(R.id.imgplay1)
    LinearLayout imgplay1;

    @BindView(R.id.imgplay2)
    LinearLayout imgplay2;

    @BindView(R.id.imgplay3)
    LinearLayout imgplay3;

    @BindView(R.id.imgplay4)
    LinearLayout imgplay4;

    @BindView(R.id.search_bar)
    CardView searchBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lblplay1)
    TextView lblplay1;

    @BindView(R.id.lblplay2)
    TextView lblplay2;

    @BindView(R.id.lblplay3)
    TextView lblplay3;

    @BindView(R.id.lblplay4)
    TextView lblplay4;

    @BindView(R.id.txtimgplayer1)
    CircularImageView txtimgplayer1;

    @BindView(R.id.txtimgplayer2)
    CircularImageView txtimgplayer2;

    @BindView(R.id.txtimgplayer3)
    CircularImageView txtimgplayer3;

    @BindView(R.id.txtimgplayer4)
    CircularImageView txtimgplayer4;

    @BindView(R.id.imgrefresh)
    ImageView imgrefresh;

    /**
     * Rows behind popularAdapter and searchAdapter; fetch callbacks append to them, and they are
     * cleared only when a fresh page-1 load starts.
     */
    ArrayList<Result> popularResults = new ArrayList<>();
    ArrayList<Result> searchResults = new ArrayList<>();
    /**
     * pageNo is the next page to request and starts at 1. size holds the row count from before a
     * page is appended, so the insert notification covers only the new rows.
     */
    public int pageNo = 1, size;
    SharedPreferences prefs;
    /**
     * Turns false when a page comes back with zero results; after that no new load-more listener
     * is registered and the current one stops firing.
     */
    private boolean hasMore = true;
    /**
     * Recreated for each new search, each time over the same searchResults list.
     */
    MovieAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_celebrity);
        // Must follow setContentView: it fills every @BindView field from the inflated layout, and
        // all the code below uses those fields.
        ButterKnife.bind(this);
        // The same ludo_pref file the adapter opens; in this screen it holds the players,
        // imgplayers and actorlist entries.
        prefs = getSharedPreferences("ludo_pref", MODE_PRIVATE);
        prefHelper = new SharedPrefHelper(this);

        nplayers = getIntent().getIntExtra("nplayers", 0);
        from = getIntent().getStringExtra("from");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("please Wait.....");
        progressDialog.setCancelable(false);

        // Four columns. The layout manager is set before any MovieAdapter is built, because the
        // adapter's constructor reads it back from the RecyclerView for its scroll listener.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        reccountry.setLayoutManager(gridLayoutManager);
        reccountry.setHasFixedSize(true);
        reccountry.setItemViewCacheSize(20);
        reccountry.setDrawingCacheEnabled(true);
        reccountry.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The grid starts on the popular list; the loadPopularResults call at the end of onCreate
        // fills it.
        popularAdapter = new MovieAdapter(popularResults, SelectCelebrity.this, reccountry);
        reccountry.setAdapter(popularAdapter);

        // Refresh drops every pick, both in memory and in the players preference, hides the four
        // header slots and rebinds the grid so each checkbox is redrawn unticked from isPicked.
        imgrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.celebplayer.clear();
                if (prefs.contains("players")) {
                    prefs.edit().remove("players").apply();
                }
                imgplay1.setVisibility(View.GONE);
                imgplay2.setVisibility(View.GONE);
                imgplay3.setVisibility(View.GONE);
                imgplay4.setVisibility(View.GONE);
                popularAdapter.notifyDataSetChanged();
            }
        });

        // Cancel discards the picks before closing, because Constants.celebplayer is shared and
        // would otherwise carry them into the next visit.
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.contains("players")) {
                    prefs.edit().remove("players").apply();
                }
                if(Constants.celebplayer.size()>0){
                    Constants.celebplayer.clear();
                }
                finish();

            }
        });

        // OK proceeds only when the stored players list holds exactly nplayers entries. LUDOTWO,
        // LUDOTHREE and LUDOFOUR start MarkerDoneActivity with comp false, and LUDOCOMPTWO and
        // LUDOCOMPFOUR start it with comp true; any other from value leaves the click with no
        // effect.
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.contains("players")) {
                    // The count comes from the stored preference, not from Constants.celebplayer.
                    if (prefHelper.getListMovies("players").size() == nplayers) {
                        Log.e("TAG","into players size same");
                        if (from.equalsIgnoreCase("LUDOTWO")) {
                            Intent intent = new Intent(SelectCelebrity.this, MarkerDoneActivity.class);
                            intent.putExtra("comp", false);
                            startActivity(intent);
                            finish();

                        } else if (from.equalsIgnoreCase("LUDOTHREE")) {
                            Intent intent = new Intent(SelectCelebrity.this, MarkerDoneActivity.class);
                            intent.putExtra("comp", false);
                            startActivity(intent);
                            finish();
                        } else if (from.equalsIgnoreCase("LUDOFOUR")) {

                            Intent intent = new Intent(SelectCelebrity.this, MarkerDoneActivity.class);
                            intent.putExtra("comp", false);
                            startActivity(intent);
                            finish();
                        } else if (from.equalsIgnoreCase("LUDOCOMPTWO")) {

                            Intent intent = new Intent(SelectCelebrity.this, MarkerDoneActivity.class);
                            intent.putExtra("comp", true);
                            startActivity(intent);
                            finish();
                        } else if (from.equalsIgnoreCase("LUDOCOMPFOUR")) {

                            Intent intent = new Intent(SelectCelebrity.this, MarkerDoneActivity.class);
                            intent.putExtra("comp", true);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // Wrong count: the whole selection is wiped and the grid rebound, so the
                        // user picks again from scratch. Example: nplayers 4 with 3 stored picks
                        // lands here.
                        Log.e("TAG","into players size not same");
                        if (prefs.contains("players")) {
                            prefs.edit().remove("players").apply();
                        }
                        if(Constants.celebplayer.size()>0){
                            Constants.celebplayer.clear();
                        }
                        popularAdapter.notifyDataSetChanged();
                    }
                } else {
                    // No players preference exists before the first tick, or after refresh, cancel
                    // or a wrong-count OK, so the press only shows this prompt.
                    Toast.makeText(SelectCelebrity.this, "Please Select " + nplayers + " Players again from list to play", Toast.LENGTH_SHORT).show();
                }


            }

        });

        // Only the keyboard's search action is handled; any other action returns false, so the
        // default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // Blank or all-space text only shows a prompt; the list on screen stays as it
                    // is.
                    if (etSearch.getText().toString().trim().equalsIgnoreCase("")) {
                        searchMode = true;
                        Toast.makeText(SelectCelebrity.this, "Enter Search text", Toast.LENGTH_LONG).show();
                        etSearch.setFocusable(true);
                    } else {

                        // A fresh adapter over the shared searchResults list. Resetting pageNo to
                        // 1 and Constants.onLoad to false makes fetchSearchPage clear rows left
                        // from an earlier search before it requests page 1.
                        searchAdapter = new MovieAdapter(searchResults, SelectCelebrity.this, reccountry);
                        reccountry.setAdapter(searchAdapter);
                        searchMode = true;
                        searchQuery = etSearch.getText().toString().trim();
                        pageNo = 1;
                        Constants.onLoad = false;
                        loadSearchResults();
                    }
                    // Returning true marks the search action as consumed.
                    return true;
                }
                return false;
            }
        });

        // The button is hidden, and its click does nothing.
        imgfav.setVisibility(View.GONE);
        imgfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Clear goes back to the popular list with the same reset of pageNo and Constants.onLoad,
        // so fetchPopularPage empties popularResults and reloads page 1.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reccountry.setAdapter(popularAdapter);
                etSearch.setText("");
                etSearch.setHint("Search for a Celebrity");
                searchMode = false;
                pageNo = 1;
                Constants.onLoad = false;

                loadPopularResults();
            }
        });

        // The search button runs the same steps as the keyboard search action.
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("TAG", "search key " + etSearch.getText().toString().trim());
                if (etSearch.getText().toString().trim().equalsIgnoreCase("")) {
                    searchMode = true;
                    Toast.makeText(SelectCelebrity.this, "Enter Search text", Toast.LENGTH_LONG).show();
                    etSearch.setFocusable(true);
                } else {
                    searchAdapter = new MovieAdapter(searchResults, SelectCelebrity.this, reccountry);
                    reccountry.setAdapter(searchAdapter);
                    searchMode = true;
                    searchQuery = etSearch.getText().toString().trim();
                    pageNo = 1;
                    Constants.onLoad = false;
                    loadSearchResults();
                }
            }
        });

        // setupToolbar reads nplayers, so it must run after the intent extras are read.
        setupToolbar();
        loadPopularResults();
    }

    /**
     * Requests the current search page only when a connection is available; without one the grid
     * is hidden and no request is made.
     */
    private void loadSearchResults() {
        if (IsNetworkConnection.checkNetworkConnection(this)) {
            fetchSearchPage();
        } else {
            reccountry.setVisibility(View.GONE);
        }
    }

    /** Whether the person is among the picks, matched by id as unticking matches them. */
    static boolean isPicked(Result person) {
        for (Result player : Constants.celebplayer) {
            if (player.getId().equals(person.getId())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Back discards the imgplayers list and its preference along with the picks and the players
     * preference before closing.
     */
    @Override
    public void onBackPressed() {
        if(Constants.imgplayers.size()>0){
            Constants.imgplayers.clear();
        }
        if (prefs.contains("imgplayers")) {
            prefs.edit().remove("imgplayers").apply();
        }
        if (prefs.contains("players")) {
            prefs.edit().remove("players").apply();
        }
        if(Constants.celebplayer.size()>0){
            Constants.celebplayer.clear();
        }

        finish();
        super.onBackPressed();
    }

    /**
     * The popular counterpart of loadSearchResults: it fetches when connected and otherwise hides
     * the grid.
     */
    private void loadPopularResults() {
        if (IsNetworkConnection.checkNetworkConnection(this)) {
            fetchPopularPage();
        } else {
            reccountry.setVisibility(View.GONE);
        }
    }

    /**
     * Requests page pageNo of the popular listing and appends it to popularResults. Both branches
     * below send the same request with the same callback handling; only the Constants.onLoad
     * branch first refuses a page past Constants.totalpages.
     */
    private void fetchPopularPage() {
        // The page number is the only part of this request that varies.
        apiUrl = "https://api.themoviedb.org/3/person/popular?api_key=YOUR_TMDB_API_KEY&language=en-US&page=" + pageNo;

        // A fresh start (page 1, rows present and onLoad false, as the clear button sets) empties
        // both lists; later pages keep the rows and append to them.
        if ((pageNo == 1 && popularResults.size() > 0) && !Constants.onLoad) {
            popularResults.clear();
            allResults.clear();
        }
        Log.d("TAG", "Call API GAME DATA" + pageNo);
        Log.d("TAG", "Call API GAME DATA" + pageNo + "& " + Constants.totalpages + "onload " + Constants.onLoad);
        if (Constants.onLoad) {
            // Past the last known page no request is sent. Example: totalpages 3 and pageNo 4 only
            // shows the toast; page 1 is never refused.
            if (pageNo > Constants.totalpages && (pageNo > 1)) {
                Toast.makeText(this, "There is not more data", Toast.LENGTH_LONG).show();
            } else {


                progressDialog.show();
                ApiUtils.getService().getPopularData(apiUrl).enqueue(new Callback<PopularStatus>() {
                    @Override
                    public void onResponse(Call<PopularStatus> call, Response<PopularStatus> response) {
                        progressDialog.dismiss();
                        // Row count before appending; the insert notification below starts here.
                        // Example: 20 rows plus a 20-row page gives notifyItemRangeInserted(20,
                        // 20).
                        size = popularResults.size();

                        if (response.body() != null) {
                            // A body reporting zero total results changes nothing except the log.
                            if (response.body().getTotalResults() > 0) {

                                // The page count is read only from the page-1 response and then
                                // bounds later requests, both here and in the load-more step.
                                if (pageNo == 1) {
                                    Constants.totalpages = response.body().getTotalPages();

                                    Log.d("TAG", "Total Page Assigned Movie..." + Constants.totalpages);
                                }

                                // actorlist is removed and then rewritten below with all of
                                // allResults, so it holds the full fetched list, or nothing when
                                // that list is empty.
                                if (prefs.contains("actorlist")) {
                                    prefs.edit().remove("actorlist").apply();
                                }
                                popularResults.addAll(response.body().getResults());
                                allResults.addAll(response.body().getResults());
                                // An empty page marks the end: hasMore turns false, and the toast
                                // shows only if earlier pages already brought rows.
                                if (response.body().getResults().size() == 0) {
                                    if (allResults.size() != 0) {
                                        Toast.makeText(SelectCelebrity.this, "No more Data Avilable", Toast.LENGTH_LONG).show();

                                    }
                                    hasMore = false;
                                } else {
                                    hasMore = true;
                                }
                                // Called after hasMore is updated, because registration is skipped
                                // once it is false.
                                setPopularLoadMoreListener();

                                if (allResults.size() > 0) {
                                    prefHelper.setListMovies("actorlist", allResults);

                                    // refreshAdapter points the adapter at popularResults with the
                                    // footer flag off; setLoaded then lets the scroll listener
                                    // trigger paging again.
                                    popularAdapter.refreshAdapter(false, popularResults);

                                    popularAdapter.setLoaded();
                                }

                            } else {
                                Log.d("TAG", "server stop" + String.valueOf(response.body()));
                            }

                        }
                        if (response == null) {
                            Toast.makeText(SelectCelebrity.this, "REsponse is null", Toast.LENGTH_LONG).show();
                            Log.d("TAG", "REsponse is null");

                        }
                        if (response.body() == null) {
                            Toast.makeText(SelectCelebrity.this, "status is null", Toast.LENGTH_LONG).show();
                            Log.d("TAG", "status is null");
                        }

                        // From the first page on, Constants.onLoad is true, so later calls on this
                        // listing take the guarded branch and skip the page-1 clearing. Because it
                        // is set before the check below, page 1 is also announced as a range
                        // insert.
                        if (pageNo == 1) {
                            Constants.onLoad = true;
                        }

                        if (Constants.onLoad) {
                            // Announces only the rows this page added, from size to the new end of
                            // the list.
                            popularAdapter.notifyItemRangeInserted(size, popularResults.size() - size);

                        } else {
                            popularAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<PopularStatus> call, Throwable t) {
                        // On failure the dialog is dismissed, and the lists and pageNo stay as
                        // they are.
                        progressDialog.dismiss();

                    }
                });
            }
        } else {

            // This unguarded branch is taken while Constants.onLoad is false. It makes the same
            // request with the same response handling as above, but without the past-the-end
            // check.
            progressDialog.show();
            ApiUtils.getService().getPopularData(apiUrl).enqueue(new Callback<PopularStatus>() {
                @Override
                public void onResponse(Call<PopularStatus> call, Response<PopularStatus> response) {
                    progressDialog.dismiss();
                    size = popularResults.size();
                    if (response.body() != null) {
                        if (response.body().getTotalResults() > 0) {

                            if (pageNo == 1) {
                                Constants.totalpages = response.body().getTotalPages();

                                Log.d("TAG", "Total Page Assigned Movie..." + Constants.totalpages);
                            }

                            if (prefs.contains("actorlist")) {
                                prefs.edit().remove("actorlist").apply();
                            }
                            popularResults.addAll(response.body().getResults());
                            allResults.addAll(response.body().getResults());
                            if (response.body().getResults().size() == 0) {
                                if (allResults.size() != 0) {
                                    Toast.makeText(SelectCelebrity.this, "No more Data Avilable", Toast.LENGTH_LONG).show();

                                }
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            setPopularLoadMoreListener();

                            if (allResults.size() > 0) {
                                prefHelper.setListMovies("actorlist", allResults);

                                popularAdapter.refreshAdapter(false, popularResults);

                                popularAdapter.setLoaded();
                            }

                        } else {
                            Log.d("TAG", "server stop" + String.valueOf(response.body()));
                        }

                    }
                    if (response == null) {
                        Toast.makeText(SelectCelebrity.this, "REsponse is null", Toast.LENGTH_LONG).show();
                        Log.d("TAG", "REsponse is null");

                    }
                    if (response.body() == null) {
                        Toast.makeText(SelectCelebrity.this, "status is null", Toast.LENGTH_LONG).show();
                        Log.d("TAG", "status is null");
                    }

                    if (pageNo == 1) {
                        Constants.onLoad = true;
                    }

                    if (Constants.onLoad) {
                        popularAdapter.notifyItemRangeInserted(size, popularResults.size() - size);

                    } else {
                        popularAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<PopularStatus> call, Throwable t) {
                    progressDialog.dismiss();

                }
            });

        }
    }

    /**
     * Search counterpart of fetchPopularPage, using searchResults and searchAdapter. searchQuery
     * is encoded into the query string, so reserved characters such as & stay part of the name.
     */
    private void fetchSearchPage() {
        Log.d("TAG", "Call API Search DATA key " + searchQuery);
        apiUrl = "https://api.themoviedb.org/3/search/person?api_key=YOUR_TMDB_API_KEY&language=en-US&query=" + Uri.encode(searchQuery) + "&page=" + pageNo + "&include_adult=false";

        // Same fresh-start rule as the popular fetch: page 1 with leftover rows and
        // Constants.onLoad false empties allResults and searchResults.
        if ((pageNo == 1 && searchResults.size() > 0) && !Constants.onLoad) {

            allResults.clear();
            searchResults.clear();
        }
        Log.d("TAG", "Call API Search DATA" + pageNo);
        Log.d("TAG", "Call API Search DATA" + pageNo + "& " + Constants.totalpages + "onload " + Constants.onLoad);
        // Constants.totalpages is shared with the popular listing, and a search's page-1 response
        // overwrites it.
        if (Constants.onLoad) {
            if (pageNo > Constants.totalpages && (pageNo > 1)) {
                Toast.makeText(this, "There is not more data", Toast.LENGTH_LONG).show();
            } else {


                progressDialog.show();
                ApiUtils.getService().getPopularData(apiUrl).enqueue(new Callback<PopularStatus>() {
                    @Override
                    public void onResponse(Call<PopularStatus> call, Response<PopularStatus> response) {
                        progressDialog.dismiss();
                        size = searchResults.size();
                        Log.d("TAG", "Response.....Winter" + String.valueOf(response.body()));

                        if (response.body() != null) {
                            if (response.body().getTotalResults() > 0) {

                                if (pageNo == 1) {
                                    Constants.totalpages = response.body().getTotalPages();

                                    Log.d("TAG", "Total Page Assigned Movie..." + Constants.totalpages);
                                }

                                if (prefs.contains("actorlist")) {
                                    prefs.edit().remove("actorlist").apply();
                                }
                                searchResults.addAll(response.body().getResults());
                                allResults.addAll(response.body().getResults());
                                if (response.body().getResults().size() == 0) {
                                    if (allResults.size() != 0) {
                                        Toast.makeText(SelectCelebrity.this, "No more Data Avilable", Toast.LENGTH_LONG).show();

                                    }
                                    hasMore = false;
                                } else {
                                    hasMore = true;
                                }
                                // The search adapter is new for each search, so each one needs its
                                // own listener registered here while hasMore holds.
                                setSearchLoadMoreListener();

                                if (allResults.size() > 0) {
                                    prefHelper.setListMovies("actorlist", allResults);

                                    searchAdapter.refreshAdapter(false, searchResults);

                                    searchAdapter.setLoaded();
                                }

                            }
                            // A body with zero total results, such as a name with no match, shows
                            // Not Found and appends nothing.
                            if (response.body().getTotalResults() == 0) {

                                Toast.makeText(SelectCelebrity.this, "Not Found", Toast.LENGTH_LONG).show();
                            }


                        }

                        if (response.body() == null) {
                            Toast.makeText(SelectCelebrity.this, "status is null", Toast.LENGTH_LONG).show();
                            Log.d("TAG", "status is null");
                        }


                        // Unlike the popular fetch, this check runs before Constants.onLoad is
                        // set. The first page of a new search (onLoad reset to false) therefore
                        // redraws the whole list, while later pages are announced as range
                        // inserts.
                        if (Constants.onLoad) {
                            searchAdapter.notifyItemRangeInserted(size, searchResults.size() - size);

                        } else {
                            searchAdapter.notifyDataSetChanged();
                        }

                        if (pageNo == 1) {
                            Constants.onLoad = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<PopularStatus> call, Throwable t) {
                        progressDialog.dismiss();

                    }
                });
            }
        } else {

            // Unguarded branch used for a fresh search: the same request and handling as above.
            progressDialog.show();
            ApiUtils.getService().getPopularData(apiUrl).enqueue(new Callback<PopularStatus>() {
                @Override
                public void onResponse(Call<PopularStatus> call, Response<PopularStatus> response) {
                    progressDialog.dismiss();
                    size = searchResults.size();
                    Log.d("TAG", "Response.....Winter" + String.valueOf(response.body()));

                    if (response.body() != null) {
                        if (response.body().getTotalResults() > 0) {

                            if (pageNo == 1) {
                                Constants.totalpages = response.body().getTotalPages();

                                Log.d("TAG", "Total Page Assigned Movie..." + Constants.totalpages);
                            }

                            if (prefs.contains("actorlist")) {
                                prefs.edit().remove("actorlist").apply();
                            }
                            searchResults.addAll(response.body().getResults());
                            allResults.addAll(response.body().getResults());
                            if (response.body().getResults().size() == 0) {
                                if (allResults.size() != 0) {
                                    Toast.makeText(SelectCelebrity.this, "No more Data Avilable", Toast.LENGTH_LONG).show();

                                }
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            setSearchLoadMoreListener();

                            if (allResults.size() > 0) {
                                prefHelper.setListMovies("actorlist", allResults);

                                searchAdapter.refreshAdapter(false, searchResults);

                                searchAdapter.setLoaded();
                            }

                        }
                        if (response.body().getTotalResults() == 0) {

                            Toast.makeText(SelectCelebrity.this, "Not Found", Toast.LENGTH_LONG).show();
                        }


                    }

                    if (response.body() == null) {
                        Toast.makeText(SelectCelebrity.this, "status is null", Toast.LENGTH_LONG).show();
                        Log.d("TAG", "status is null");
                    }


                    if (Constants.onLoad) {
                        searchAdapter.notifyItemRangeInserted(size, searchResults.size() - size);

                    } else {
                        searchAdapter.notifyDataSetChanged();
                    }

                    if (pageNo == 1) {
                        Constants.onLoad = true;
                    }
                }

                @Override
                public void onFailure(Call<PopularStatus> call, Throwable t) {
                    progressDialog.dismiss();

                }
            });

        }
    }

    /**
     * Installs the paging step on popularAdapter, which its scroll listener or footer button
     * calls. The step runs only while hasMore holds and allResults is non-empty, and then waits
     * 3000 ms before advancing.
     */
    private void setPopularLoadMoreListener() {
        if (hasMore) {
            popularAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoad() {
                    if (hasMore && allResults.size() != 0) {

                        // A null is appended to allResults and removed when the delayed step runs,
                        // with matching insert and remove notifications. Example: 20 entries grow
                        // to 21, notifyItemInserted(20) is sent, then the list shrinks back to 20
                        // and notifyItemRemoved(20) is sent.
                        allResults.add(null);
                        // new Handler() binds to the calling thread's looper; this step is called
                        // from scroll and click callbacks, so the delayed work runs on the main
                        // thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    popularAdapter.notifyItemInserted(allResults.size() - 1);
                                    allResults.remove(allResults.size() - 1);
                                    popularAdapter.notifyItemRemoved(allResults.size());

                                    // Advances to the next page and stops at the last known one.
                                    // Example: with totalpages 3, pageNo 3 becomes 4, so only the
                                    // toast shows and nothing is fetched.
                                    pageNo++;

                                    if (pageNo > Constants.totalpages) {
                                        Toast.makeText(SelectCelebrity.this, "There is not more data", Toast.LENGTH_LONG).show();
                                    } else {
                                        loadPopularResults();
                                        loadingMore = true;

                                    }

                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    Toast.makeText(SelectCelebrity.this, "ArrayIndexOutOfBoundsException" + e.toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }, 3000);
                    }
                }
            });
        }
    }

    /**
     * Search counterpart of setPopularLoadMoreListener: the same delayed step on searchAdapter,
     * fetching through loadSearchResults with the stored searchQuery.
     */
    private void setSearchLoadMoreListener() {
        if (hasMore) {
            searchAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoad() {
                    if (hasMore && allResults.size() != 0) {

                        allResults.add(null);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    searchAdapter.notifyItemInserted(allResults.size() - 1);
                                    allResults.remove(allResults.size() - 1);
                                    searchAdapter.notifyItemRemoved(allResults.size());

                                    pageNo++;

                                    if (pageNo > Constants.totalpages) {
                                        Toast.makeText(SelectCelebrity.this, "There is not more data", Toast.LENGTH_LONG).show();
                                    } else {
                                        loadSearchResults();
                                        loadingMore = true;

                                    }

                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                    Toast.makeText(SelectCelebrity.this, "ArrayIndexOutOfBoundsException" + e.toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }, 3000);
                    }
                }
            });
        }
    }

    /**
     * Titles the bar with the pick count, or with the app name when nplayers is 0. Up navigation
     * is enabled, but the navigation icon is then cleared, so no up button is drawn.
     */
    private void setupToolbar() {
        if (nplayers != 0) {
            toolbar.setTitle("Select " + nplayers + " players");
        } else {
            toolbar.setTitle(getResources().getString(R.string.app_name));
        }

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(null);

    }

    /**
     * Grid adapter over a list of people. Each row shows a name, a photo and a checkbox that adds
     * the person to the picks or removes them, and it updates the enclosing activity's four header
     * slots. As an inner class it reaches those views and nplayers directly. It also owns the
     * paging trigger: a scroll listener on the shared RecyclerView and a footer row with a
     * load-more button.
     */
    public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public String genres;
        /**
         * The list passed in is held by reference, so rows the activity appends show up after a
         * notification; refreshAdapter may swap in another list.
         */
        ArrayList<Result> items;
        Context context;
        SharedPreferences prefs;
        ProgressDialog progressDialog;
        /**
         * View types: 1 for a person row and 0 for a null entry, which gets the load-more footer
         * layout.
         */
        private final int viewTypeItem = 1;
        private final int viewTypeLoading = 0;
        RecyclerView recyclerView;
        private OnLoadMoreListener loadMoreListener;
        /**
         * Set when the scroll listener triggers and cleared by setLoaded after a page arrives;
         * while it is set, further scrolling does nothing.
         */
        private boolean loading;
        View footerView = null;
        /**
         * When false, the footer row shows its spinner and load-more button; when true, the
         * spinner is hidden. Every refreshAdapter call in the activity passes false.
         */
        boolean showFooter;
        int totalItemCount, visibleCount, firstVisibleItem;
        private int visibleThreshold = 1;
        /**
         * Spacing used by toDataPosition; 0 turns that mapping off.
         */
        private int adInterval = 5;
        public int ads = 1;
        private InterstitialAd interstitialAd;
        SharedPrefHelper prefHelper;

        /**
         * The RecyclerView must already have a LinearLayoutManager (a GridLayoutManager is one),
         * because the constructor casts it for the scroll listener; onCreate sets one before any
         * adapter is built. Each construction adds another scroll listener to the same view.
         */
        public MovieAdapter(ArrayList<Result> items, Context context, RecyclerView recyclerView) {
            this.items = items;
            this.context = context;
            this.recyclerView = recyclerView;
            prefs = context.getSharedPreferences("ludo_pref", MODE_PRIVATE);
            prefHelper = new SharedPrefHelper(context);
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("please Wait.....");
            progressDialog.setCancelable(false);
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getResources().getString(R.string.interad));

            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls of the list this adapter is showing can trigger paging:
                    // the popular and search adapters both listen to the same RecyclerView.
                    if (dy > 0 && recyclerView.getAdapter() == MovieAdapter.this) //check for scroll down
                    {
                        visibleCount = recyclerView.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        if (!loading) {
                            // Fires when the number of rows not on screen is at most the first
                            // visible position plus visibleThreshold. Example: 20 rows, 12 on
                            // screen and first visible 7 give 8 <= 8, so it fires. The listener is
                            // called only when there are at least 5 rows, but loading is set
                            // either way, so nothing fires again until setLoaded.
                            if ((totalItemCount - visibleCount) <= (firstVisibleItem + visibleThreshold)) {
                                if (loadMoreListener != null && (MovieAdapter.this.items.size() >= 5)) {
                                    Log.d("TAG", "Recycler view scrolling winter");
                                    loadMoreListener.onLoad();
                                }
                                loading = true;
                            }
                        }
                    }
                }
            });
        }

        /**
         * Inflates a person row for viewTypeItem and the load-more footer layout for anything
         * else.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh;
            if (viewType == viewTypeItem) {
                View view = LayoutInflater.from(context).inflate(R.layout.actor_item_rec, parent, false);
                vh = new ViewHolder(view);
            } else {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.load_more_layout, parent, false);

                vh = new ProgressBarViewHolder(v);
            }
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer row: its button calls the same paging listener as scrolling, so it relies on
            // setOnLoadMoreListener having been called.
            if (holder instanceof ProgressBarViewHolder) {
                final ProgressBarViewHolder progressBarViewHolder = (ProgressBarViewHolder) holder;
                progressBarViewHolder.loadMoreProBar.setIndeterminate(true);
                if (!showFooter) {
                    progressBarViewHolder.loadMoreProBar.setVisibility(View.VISIBLE);
                    progressBarViewHolder.btnLoadMore.setVisibility(View.VISIBLE);
                    progressBarViewHolder.btnLoadMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadMoreListener.onLoad();
                        }
                    });
                    progressBarViewHolder.loadMoreProBar.setIndeterminate(true);
                } else {

                    progressBarViewHolder.loadMoreProBar.setVisibility(View.GONE);
                }

            }

            // Person rows are filled from items at the adapter position itself.
            if (getItemViewType(position) == viewTypeItem) {
                final ViewHolder viewHolder = (ViewHolder) holder;
                final Result celebrity = items.get(position);
                viewHolder.txtTitle.setText(celebrity.getName());


                // Only rows with a profile path get a photo request; the path is appended to the
                // fixed w185 image base.
                if (celebrity.getProfilePath() != null) {
                    Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + celebrity.getProfilePath())
                            .into(viewHolder.ImgLink);
                }

                // setChecked below notifies the change listener; the empty one set here turns that
                // notification into a no-op.
                viewHolder.chkCeleb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    }
                });
                // The tick is recomputed from the picks on every bind, so a recycled row never
                // shows the tick of the person it displayed before.
                viewHolder.chkCeleb.setChecked(isPicked(celebrity));


                // A click handler sees the box already toggled, so isChecked gives the new state:
                // false means the user has just unticked it.
                viewHolder.chkCeleb.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {

                        ArrayList<Result> selected = new ArrayList<>();
                        Log.e("TAG", "is checked " + viewHolder.chkCeleb.isChecked());
                        // Untick works from the players preference rather than
                        // Constants.celebplayer, and does nothing when that preference is absent.
                        // It removes every stored entry with this person's id, hides any header
                        // slot whose image tag contains this person's profile path, then replaces
                        // Constants.celebplayer and the preference with what is left.
                        if (viewHolder.chkCeleb.isChecked() == false) {
                            Log.e("TAG", "Un checked " + selected.size());
                            if (prefs.contains("players")) {
                                selected.addAll(prefHelper.getListMovies("players"));
                                Log.e("TAG", "after adding " + selected.size());
                                for (int i = 0; i < selected.size(); i++) {
                                    Log.e("TAG", "list id " + selected.get(i).getId() + "selected id" + celebrity.getId());
                                    if (selected.get(i).getId().equals(celebrity.getId())) {
                                        Log.e("TAG", "value i= " + txtimgplayer1.getTag().toString());

                                        final Result listid = selected.get(i);

                                        // Slots are matched by the image URL stored in each view's
                                        // tag when the slot was filled; the remaining slots are
                                        // not moved up.
                                        if (txtimgplayer1.getTag()!=null && txtimgplayer1.getTag().toString().contains(String.valueOf(celebrity.getProfilePath()))) {
                                            imgplay1.setVisibility(View.GONE);
                                        }
                                        if (txtimgplayer2.getTag() != null && txtimgplayer2.getTag().toString().contains(String.valueOf(celebrity.getProfilePath()))) {
                                            imgplay2.setVisibility(View.GONE);
                                        }
                                        if (txtimgplayer3.getTag()!=null && txtimgplayer3.getTag().toString().contains(String.valueOf(celebrity.getProfilePath()))) {
                                            imgplay3.setVisibility(View.GONE);

                                        }

                                        if (txtimgplayer4.getTag()!=null && txtimgplayer4.getTag().toString().contains(String.valueOf(celebrity.getProfilePath()))) {
                                            imgplay4.setVisibility(View.GONE);
                                        }

                                            selected.remove(listid);
                                            // Stepping i back keeps the entry that slid into index
                                            // i from being skipped. Example: for ids [A, B, B],
                                            // unticking B removes index 1, i goes back to 0 and
                                            // then to 1, and the second B is removed too.
                                            i--;
                                            Toast.makeText(context, celebrity.getName() + " is Removed", Toast.LENGTH_SHORT).show();

                                    }
                                }
                                // The list is refilled in place, so anything else holding the
                                // shared list sees the new contents.
                                Constants.celebplayer.clear();
                                Constants.celebplayer.addAll(selected);

                                prefs.edit().remove("players").apply();
                                prefHelper.setListMovies("players", selected);
                                Log.e("TAG", "size of players" + selected.size());
                            }

                        } else {

                            // A tick is accepted only while fewer than nplayers are picked.
                            // Otherwise it is undone below.
                            if (Constants.celebplayer.size() < nplayers) {
                                // The person is added before the slots are drawn, so the new list
                                // size chooses the branch below.
                                Constants.celebplayer.add(celebrity);

                                // Any older stored list is dropped; it is rewritten from
                                // Constants.celebplayer after the slots are drawn.
                                if (prefs.contains("players")) {

                                    prefs.edit().remove("players").apply();
                                }
                                Log.e("TAG", "checked " + selected.size());
                                Log.e("TAG", "checked no of players " + nplayers);
                                if (Constants.celebplayer.size() > 0) {

                                    // Slots are redrawn from the list order, not just for the new
                                    // pick. Example: with picks [A, B], unticking A hides its slot
                                    // and leaves [B]; ticking C then makes the size 2, so slot 1
                                    // shows B and slot 2 shows C.
                                    if (Constants.celebplayer.size() == 1) {
                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + celebrity.getProfilePath()).into(txtimgplayer1);
                                        // The tag keeps the image URL so that an untick can find
                                        // which slot shows this person.
                                        txtimgplayer1.setTag("http://image.tmdb.org/t/p/w185/" + celebrity.getProfilePath());
                                        imgplay1.setVisibility(View.VISIBLE);
                                    }

                                    else if (Constants.celebplayer.size() == 2) {

                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(0).getProfilePath()).into(txtimgplayer1);
                                        txtimgplayer1.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(0).getProfilePath());
                                        imgplay1.setVisibility(View.VISIBLE);
                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(1).getProfilePath()).into(txtimgplayer2);
                                        txtimgplayer2.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(1).getProfilePath());
                                        imgplay2.setVisibility(View.VISIBLE);

                                    } else if (Constants.celebplayer.size() == 3 && nplayers > 2) {

                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(0).getProfilePath()).into(txtimgplayer1);
                                        txtimgplayer1.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(0).getProfilePath());
                                        imgplay1.setVisibility(View.VISIBLE);
                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(1).getProfilePath()).into(txtimgplayer2);
                                        txtimgplayer2.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(1).getProfilePath());
                                        imgplay2.setVisibility(View.VISIBLE);
                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(2).getProfilePath()).into(txtimgplayer3);
                                        txtimgplayer3.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(2).getProfilePath());
                                        imgplay3.setVisibility(View.VISIBLE);

                                    } else if (Constants.celebplayer.size() == 4 && nplayers > 3) {

                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(0).getProfilePath()).into(txtimgplayer1);
                                        txtimgplayer1.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(0).getProfilePath());
                                        imgplay1.setVisibility(View.VISIBLE);
                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(1).getProfilePath()).into(txtimgplayer2);
                                        txtimgplayer2.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(1).getProfilePath());
                                        imgplay2.setVisibility(View.VISIBLE);
                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(2).getProfilePath()).into(txtimgplayer3);
                                        txtimgplayer3.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(2).getProfilePath());
                                        imgplay3.setVisibility(View.VISIBLE);
                                        Picasso.with(context).load("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(3).getProfilePath()).into(txtimgplayer4);
                                        txtimgplayer4.setTag("http://image.tmdb.org/t/p/w185/" + Constants.celebplayer.get(3).getProfilePath());
                                        imgplay4.setVisibility(View.VISIBLE);

                                    } else {
                                        // Reached only with more than four picks, which can happen
                                        // only when nplayers is above 4.
                                        Toast.makeText(context, "Please Select  " + nplayers + " Players", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                prefHelper.setListMovies("players", Constants.celebplayer);
                                Log.e("TAG", "size of players" + Constants.celebplayer.size());

                                // A tick is accepted only below nplayers, so this prompt shows
                                // while the picks are still short of nplayers.
                                if (Constants.celebplayer.size() > nplayers) {

                                    Toast.makeText(context, "Please Select  " + nplayers + " Players", Toast.LENGTH_SHORT).show();
                                } else if (Constants.celebplayer.size() < nplayers) {
                                    Toast.makeText(context, "Please Select  " + nplayers + " Players", Toast.LENGTH_SHORT).show();
                                }


                            } else {
                                viewHolder.chkCeleb.setChecked(false);
                                Toast.makeText(context, "Already Selected  " + nplayers + " Players", Toast.LENGTH_SHORT).show();
                            }

                        }


                    }
                });


            }
        }

        /**
         * Called by the activity after each page; replaces any earlier listener.
         */
        public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
            this.loadMoreListener = mOnLoadMoreListener;
        }

        /**
         * Called after a page is applied, to re-arm the scroll trigger.
         */
        public void setLoaded() {
            loading = false;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Swaps in the given list and footer flag and redraws every row.
         */
        public void refreshAdapter(boolean showFooter, ArrayList<Result> items) {
            this.showFooter = showFooter;
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * A null entry is drawn as the footer row and any other entry as a person row; the
         * position is mapped through toDataPosition first.
         */
        @Override
        public int getItemViewType(final int position) {
            return items.get(toDataPosition(position)) != null ? viewTypeItem : viewTypeLoading;
        }

        /**
         * Maps an adapter position by subtracting one for every full adInterval before it. Example
         * with adInterval 5: 4 stays 4, 7 becomes 6 and 12 becomes 10. An interval of 0 returns
         * the position unchanged and avoids dividing by zero.
         */
        private int toDataPosition(int position) {
            if (adInterval == 0) return position;
            return position - (position / (adInterval));
        }


        /**
         * Footer row holding the spinner and the load-more button; its view is also stored in
         * footerView.
         */
        public class ProgressBarViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.load_more_proBar)
            ProgressBar loadMoreProBar;
            @BindView(R.id.btn_load_more)
            Button btnLoadMore;

            public ProgressBarViewHolder(View itemView) {
                super(itemView);
                // Each new footer replaces footerView, so that field refers to the most recently
                // created footer.
                footerView = itemView;
                ButterKnife.bind(this, footerView);
            }
        }


        /**
         * Person row holding the photo, name, pick checkbox and row layout, bound by id through
         * ButterKnife.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.Img_link)
            CircularImageView ImgLink;
            @BindView(R.id.txt_title)
            TextView txtTitle;
            @BindView(R.id.chk_celeb)
            CheckBox chkCeleb;
            @BindView(R.id.layactor)
            LinearLayout layactor;

            public ViewHolder(View view) {

                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
