/*
 * An autocomplete text field that suggests email domain endings after whatever the user has typed
 * before the '@'. Filtering uses only the part from the first '@' onward, so the fixed suffixes
 * are matched against the domain being typed. The adapter's rows and replaceText both rebuild a
 * full address from the text before the '@' plus a suffix, so what the list shows is what gets
 * inserted. Regaining focus with text present re-runs filtering, and a click opens the drop-down.
 */
package com.fentador.cylaro.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import com.fentador.cylaro.R;

public class EmailAutoTextView extends AppCompatAutoCompleteTextView {
    /**
     * Candidate endings, each starting with '@', so filtering on a bare '@' matches all of them;
     * the array is handed to the adapter once in initView.
     */
    public String[] suffixes = {"@gmail.com","@yahoo.com", "@hotmail.com"};

    public EmailAutoTextView(Context context) {
        super(context);
        initView(context);
    }

    public EmailAutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmailAutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        this.setAdapter(new EmailSuggestionAdapter(context,R.layout.email_auto_text_view,suffixes));

        // Filtering starts after one typed character, so the first letter already brings up
        // suggestions.
        this.setThreshold(1);

        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On regaining focus with text already present, filtering is re-run so suggestions
                // match the current domain part without waiting for a keystroke.
                if (hasFocus) {
                    String text = getText().toString();
                    if(!TextUtils.isEmpty(text)){
                        performFiltering(text, 0);
                    }
                }
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showDropDown();
            }
        });
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        // Only the text from the first '@' on is the filter prefix; without an '@' the prefix is
        // '@' itself. Example: 'bob' filters on '@' and offers all three suffixes, while 'bob@ya'
        // filters on '@ya' and offers only '@yahoo.com'.
        String filterText = text.toString();
        int index = filterText.indexOf("@");
        if(index==-1){
            super.performFiltering("@", keyCode);
        }else{
            super.performFiltering(filterText.substring(index), keyCode);
        }
    }

    @Override
    public void replaceText(CharSequence text) {
        String curText = getText().toString();
        int index = curText.indexOf("@");
        if(index!=-1){
            curText = curText.substring(0, index);
        }
        super.replaceText(curText+text);
    }

    /**
     * Inner, non-static adapter so getView can read the enclosing field's current text; each item
     * is one suffix from the array passed in.
     */
    public class EmailSuggestionAdapter extends ArrayAdapter<String> {

        public EmailSuggestionAdapter(Context context, int resource, String[] data) {
            super(context, resource, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; a new row is inflated without a parent, and the layout's
            // root must be a TextView for the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.email_auto_text_view, null);
            }
            TextView textView = (TextView) convertView;
            String text = getText().toString();
            int index = text.indexOf("@");
            if(index!=-1){
                text = text.substring(0, index);
            }
            text = String.format("%s%s", text, getItem(position));
            textView.setText(text);
            return convertView;
        }
    }
}
