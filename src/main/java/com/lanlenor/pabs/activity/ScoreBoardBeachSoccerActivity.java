package com.lanlenor.pabs.activity;

/**
 * One beach-soccer division's scoreboard, opened from DivisionsTeamsFragment: the same two tabs as
 * ScoreBoardActivity (pool play, overall standings). Both fragments read the launch extras from
 * this activity's intent and turn to the beach-soccer schedule screen themselves when EVENT_SPOTID
 * is beach soccer. The starter sends no DIVISION_HASPOOL, so both tabs are always offered.
 */
public class ScoreBoardBeachSoccerActivity extends ScoreBoardActivity {
}
