package com.obvelio.fundo.bean;

import java.util.Date;

/**
 * A health record of the band for one day: the day it belongs to.
 */
public class DatedRecord {

    public Date date;
}
