/*
 * Shows and edits the category list of one business, whose id and display name arrive as intent
 * extras. On start the list is fetched with a GET keyed by the business id, and the results fill
 * two parallel lists that the inner adapter reads by position. Adding posts the typed name and
 * deleting posts the name of the tapped row; both can trigger a fresh fetch, so the list is
 * reloaded from the server rather than edited locally. The field st_category is shared state: it
 * holds the name that the next add or delete request sends.
 */
package com.fennenia.fennenia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCategory extends AppCompatActivity {
    TextView bt_create_new,tv_page_title;
    private EditText editTextBusinessUserName;
    SharedPreferences sp;
    SharedPreferences.Editor et;
    LinearLayout progress_gif;
    private RecyclerView recyclerView;
    private RequestQueue requestQueue;
    RecyclerView rv_project_list;
    /**
     * The business id comes from the launching intent and is never reassigned afterwards.
     * st_category is read by getParams from the field rather than from a copy, so it must hold the
     * intended name when the request body is built.
     */
    String st_biz_id="",st_category="";
    MyAdapter myAdapter;
    /**
     * These lists are filled in the same loop, so index i of the id list and index i of the name
     * list describe the same category. The adapter counts rows from the first list and shows text
     * from the second.
     */
    ArrayList<String> list_1_category_id = new ArrayList<String>();
    ArrayList<String> list_2_category_list = new ArrayList<String>();
    String st_uid = "", st_mail = "",st_user_name="" ;
    String jsonResponse ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_business_category);
        Intent intent=getIntent();
        st_biz_id=intent.getStringExtra("biz_id");
        st_user_name=intent.getStringExtra("biz_username");
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        st_mail = sp.getString("st_mail", "");
        // The user id defaults to "0" and the mail to empty when nothing has been stored under
        // these keys.
        st_uid = sp.getString("st_uid", "0");
        bt_create_new = (TextView) findViewById(R.id.bt_create_new);
        editTextBusinessUserName = (EditText) findViewById(R.id.editTextBusinessUserName);
        progress_gif = (LinearLayout) findViewById(R.id.progress_gif);
        rv_project_list = (RecyclerView) findViewById(R.id.rv_project_list);
        tv_page_title=findViewById(R.id.tv_page_title);
        tv_page_title.setText(st_user_name);
        bt_create_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Pads the root view by the system bar insets, so that with edge-to-edge drawing enabled
        // above, content is not drawn under the status or navigation bar. Returning the insets
        // unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // One queue serves the whole activity, and every add, delete and fetch goes through it.
        // Volley delivers the callbacks on the main thread, so they may touch views directly.
        requestQueue = Volley.newRequestQueue(this);
        bt_create_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is upper-cased and trimmed, then written back so the user sees exactly
                // what will be sent. For example, "  shoes " becomes "SHOES", length 5, which
                // passes the 3 to 15 check; "ab" fails and only shows a toast.
                st_category=editTextBusinessUserName.getText().toString().toUpperCase().trim();
                editTextBusinessUserName.setText(st_category);
                if (st_category.isEmpty() || st_category.length() < 3 || st_category.length() > 15) {
                    Toast.makeText(BusinessCategory.this, "Please enter a valid business username (Min 3 and Max 15 character)", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        verifyAddCategory();
                    } catch (JSONException e) {
                        // onClick cannot declare checked exceptions, so the exception is rethrown
                        // unchecked.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        try {
            // The first fetch is queued here, before the layout manager is set below. Volley posts
            // the response to a later main-thread pass, so the manager is in place by the time an
            // adapter is attached.
            volleyGetCategory();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager( this ,  LinearLayoutManager.VERTICAL,  false );
        rv_project_list.setLayoutManager(linearLayoutManager);
    }
    /**
     * Posts the current st_category together with the business id. The JSON reply has an "error"
     * field that is empty on success; in that case the input is cleared, the "success" text is
     * shown and the list is refetched. Otherwise the "is_available" text is shown and the typed
     * name stays in the field.
     */
    public void verifyAddCategory() throws JSONException {
        String url = "https://backend.example/bizcard_app/category_add.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONObject res=null;
                    @Override
                    public void onResponse(String ServerResponse) {
                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                editTextBusinessUserName.setText("");
                                Toast.makeText(BusinessCategory.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                volleyGetCategory();
                            } else {
                                Toast.makeText(BusinessCategory.this, "Sorry : " + res.getString("is_available"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks one of the keys read above,
                            // lands here, and nothing is refetched.
                            Toast.makeText(BusinessCategory.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(BusinessCategory.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("category", st_category);
                params.put("biz_id", st_biz_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Removes the category whose name is in st_category, which the row's delete icon sets just
     * before this call. The spinner stays visible until one of the two callbacks hides it.
     */
    public void volleyDeleteCategory() throws JSONException {
        String url = "https://backend.example/bizcard_app/category_delete.php";
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONObject res=null;
                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                editTextBusinessUserName.setText("");
                                Toast.makeText(BusinessCategory.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BusinessCategory.this, "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                            }
                            // The list is refetched on any parseable reply, whether it reports
                            // success or an error, so the rows match the server after every delete
                            // attempt.
                            volleyGetCategory();
                        } catch (JSONException e) {
                            Toast.makeText(BusinessCategory.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(BusinessCategory.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("u_id", "2");
                // The category name is sent under the user_name key.
                params.put("user_name", st_category);
                params.put("biz_id", st_biz_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Clears both lists and notifies the current adapter before the request goes out. The visible
     * rows empty at once, and the adapter binds nothing from the cleared lists while the fetch is
     * pending.
     */
    public void volleyGetCategory() throws JSONException {
        list_1_category_id.clear();
        list_2_category_list.clear();
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
        progress_gif.setVisibility(View.VISIBLE);
        String url_GetMyNameList = "https://backend.example/bizcard_app/category_get.php?biz_id=" + st_biz_id;

        // This is a GET with no body, so the business id travels in the query string.
        JsonArrayRequest req = new JsonArrayRequest(url_GetMyNameList,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            JSONObject jsonObject;
                            jsonResponse = "";
                            int i;
                            // Each element must be an object with "cat_id" and "category". A
                            // missing key throws and jumps to the catch, which leaves the lists
                            // holding only the rows read so far and attaches no new adapter.
                            for (i = 0; i < jsonArray.length(); i++) {
                                jsonObject = (JSONObject) jsonArray.get(i);
                                list_1_category_id.add(jsonObject.getString("cat_id"));
                                list_2_category_list.add(jsonObject.getString("category"));
                            }
                            // After the loop i equals the array length, so zero means the server
                            // returned an empty array. In that case the list is hidden and a toast
                            // is shown.
                            if(i==0){
                                rv_project_list.setVisibility(View.GONE);
                                Toast.makeText(BusinessCategory.this, "No Category found for this business", Toast.LENGTH_SHORT).show();
                            }
                            else {
                                rv_project_list.setVisibility(View.VISIBLE);
                                // A new adapter is attached on every non-empty fetch and replaces
                                // the previous one, so the RecyclerView reads the refilled lists
                                // from scratch.
                                myAdapter = new MyAdapter();
                                rv_project_list.setAdapter(myAdapter);
                            }
                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),  error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(req);
    }

    /**
     * Binds rows straight from the activity's two lists and holds no data of its own. It must
     * therefore be notified or replaced whenever those lists change.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =getLayoutInflater().inflate(R.layout.row_biz_category_list,parent,false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.tv_title.setText(list_2_category_list.get(position));
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.bt_edit.setVisibility(View.VISIBLE);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's name, not its cat_id, is what the delete request sends.
                    st_category=list_2_category_list.get(position);
                    try {
                        volleyDeleteCategory();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            // The row count comes from the id list; it equals the name-list size whenever the
            // fetch loop completes, because both lists are appended together.
            return list_1_category_id.size();
        }
        /**
         * Looks up each view of row_biz_category_list once per inflated row. Binding touches only
         * the title, the delete icon and the edit button.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout ll_title, ll_project,ll_menu;
            public CardView cv_title;
            public ImageView iv_delete;
            public TextView tv_title, tv_modified;
            public Button bt_edit;
            public MyViewHolder(View itemView) {
                super(itemView);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
                cv_title = (CardView) itemView.findViewById(R.id.cv_title);
                tv_modified = (TextView) itemView.findViewById(R.id.tv_modified);
                ll_menu = (LinearLayout) itemView.findViewById(R.id.ll_menu);
                ll_project = (LinearLayout) itemView.findViewById(R.id.ll_project);
                bt_edit = (Button) itemView.findViewById(R.id.bt_edit);
            }
        }
    }
}
