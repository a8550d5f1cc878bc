/*
 * Shows the outcome of an application using values from the launching intent: a title, an image
 * resource, a message, an optional reason and an optional flag. When the flag is present, the
 * reapply button is revealed with a circular animation. Pressing that button opens
 * RealNameStateActivity and closes this screen.
 */
package xiang.ai.chen2.act.realname;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.x.click.BackClick;

import top.wefor.circularanim.CircularAnim;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;

public class ApplyReslutActivity extends BaseActivity {
    @BindView(R.id.show_im)
    ImageView  showIm;
    @BindView(R.id.content)
    TextView   content;
    @BindView(R.id.reason)
    TextView   reason;
    @BindView(R.id.reapple)
    TextView   reapply;


    /**
     * Intent extra keys read by this screen; callers must build the intent with these exact
     * strings.
     */
    public static final String TITLE             = "TITLE";
    public static final String IMGSRC            = "IMGSRC";
    public static final String CONTENT           = "CONTENT";
    public static final String REALL_NAME_FAIL   = "REALL_NAME_FAIL";
    public static final String REASON            = "REASON";
    
    @Override
    protected int getLayooutid() {
        return R.layout.act_invoice_open_sucess;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra(TITLE));
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
    }

    @Override
    protected void initDate() {
        // Falls back to the success icon when the caller supplies no IMGSRC extra.
        showIm.setImageResource(getIntent().getIntExtra(IMGSRC,R.mipmap.icon_success_big));
        content.setText(getIntent().getStringExtra(CONTENT));
        if(getIntent().hasExtra(REASON)){
            reason.setText(getIntent().getStringExtra(REASON));
        }
        // Only the presence of this extra is checked; its value is never read.
        if(getIntent().hasExtra(REALL_NAME_FAIL)){
            CircularAnim.show(reapply).go();
        }
    }

    @Override
    protected void initListener() {

    }
    
    
    /**
     * Only the reapply view is routed here, so the switch has a single case.
     */
    @OnClick(R.id.reapple)
    public void Click(View v){
        switch (v.getId()){
            case R.id.reapple:
                startActivity(RealNameStateActivity.class);
                finish();
                break;
        }
    }
}
