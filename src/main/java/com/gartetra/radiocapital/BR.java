/*
 * Gives each data-binding variable name a fixed int id, numbered one after another from 0, so
 * binding classes can name a variable by number, as setVariable(int, Object) does.
 */
package com.gartetra.radiocapital;

public class BR {
  public static final int _all = 0;

  public static final int audio = 1;

  public static final int clickListener = 2;

  public static final int episode = 3;

  public static final int onAllProgramsClick = 4;

  public static final int onClickListener = 5;

  public static final int optionsListener = 6;

  public static final int playlist = 7;

  public static final int podcast = 8;

  public static final int program = 9;

  public static final int programSchedule = 10;

  public static final int replay = 11;

  public static final int vm = 12;

  public static final int webRadioContent = 13;
}
