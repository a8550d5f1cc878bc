// Stand-in for Android-PickerView's TimePickerView (3.2.x API): hands on to the platform's DatePickerDialog and/or TimePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder b;

    private TimePickerView(Builder builder) {
        this.b = builder;
    }

    /** Asks for the date (if year, month or day are shown), then the time (if hours or minutes are), then reports it. */
    public void show() {
        final Calendar c = Calendar.getInstance();
        if (b.date != null) c.setTimeInMillis(b.date.getTimeInMillis());
        // Seconds are always zeroed and never asked for, even when type[5] asks for a seconds
        // wheel, which the library's picker would show.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Any one of year, month or day brings up the full date dialog, so a year-and-month picker
        // here still asks for the day, unlike the library, which shows only the chosen wheels.
        if (b.type[0] || b.type[1] || b.type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(b.context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    c.set(year, month, dayOfMonth);
                    askTime(c);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            if (b.startDate != null) dialog.getDatePicker().setMinDate(b.startDate.getTimeInMillis());
            if (b.endDate != null) dialog.getDatePicker().setMaxDate(b.endDate.getTimeInMillis());
            if (b.title != null) dialog.setTitle(b.title);
            dialog.show();
        } else {
            askTime(c);
        }
    }

    private void askTime(final Calendar c) {
        if (!b.type[3] && !b.type[4]) {
            // The view argument is always null here, while the library reports the view given to
            // show(View).
            b.listener.onTimeSelect(c.getTime(), null);
            return;
        }
        TimePickerDialog dialog = new TimePickerDialog(b.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                b.listener.onTimeSelect(c.getTime(), null);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        if (b.title != null) dialog.setTitle(b.title);
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        // year, month, day, hours, minutes, seconds
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String title;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        // Labels, divider colour and text size belong to the wheels, which the platform dialogs draw themselves.
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
