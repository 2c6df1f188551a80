package com.telvanex.xplorao2o.model;

import com.telvanex.xpushapi.core.AppBaseItem;

/**
 * A named UI value; UIObjectManager keys it by field.
 */
public class UIField extends AppBaseItem
{
        /**
         * Defaults are empty strings, count 0 and expire 1000.
         */
        public UIField() {
            field = "";
            value = "";
            expire = 1000;
            tag = "";
            count = 0;
        }
        public UIField(String t,int c,String g){
            expire = 1000;
            value = "";
            field = t;
            count = c;
            tag = g;
        }
        public UIField(String t,String v, String g) {
            expire = 1000;
            count = 0;
            field = t;
            value = v;
            tag = g;
        }
        /**
         * The only constructor where expire is set by the caller; the others use 1000.
         */
        public UIField(String t,String v,long x,String g) {
            count = 0;
            field = t;
            value = v;
            expire = x;
            tag = g;
        }

        @Override
        public String toString() {
            // count is not included in this text.
            return "UIField{" +
                    "field='" + field + '\'' +
                    ", value='" + value + '\'' +
                    ", expire=" + expire +
                    ", tag='" + tag + '\'' +
                    '}';
        }

        public String field;
        public String value;
        public long expire;

        public String tag;
        public int count;
    }
