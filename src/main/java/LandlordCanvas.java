/*
 * Runs a three-seat landlord card game on a fixed 128 by 160 screen as one state machine:
 * gameState selects what paint draws, and paint also moves the game to its next state, so each
 * repaint is one frame. keyPressed reads the same gameState to route input, often changing it. A
 * game goes from the splash (110, 111) to the menu (113), then dealing (128), bidding (124 to
 * 127), human turns (114) and computer turns (115) with each play resolved in 119, and finally
 * settlement (120, 116). hands holds three 0-based seat hands while turnSeat numbers seats 1 to 3,
 * and cardMarks runs parallel to hands[0] as the human's card selection. HandRules supplies
 * combination checks and computer choices, and SaveStore keeps the leaderboard, sound flag and
 * play count.
 */
import com.mobilehotdog.hotdogbundled.core.BundledMIDlet;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Static fields such as landlordSeat, bidValue, multiplier and bidScores are not touched by the
 * constructor; resetGame and the settlement key handler are what return them to their starting
 * values.
 */
public class LandlordCanvas extends Canvas {
	/**
	 * Set from BundledMIDlet.a(0) in the constructor and again before each new game. When true,
	 * games are started directly and counted against playCount; when false, the avatar screen
	 * (131) opens instead.
	 */
	public static boolean trialValid = true;//当前的试用状态是否有效
	/**
	 * Every increment is guarded by playCount < 3, so it stops at 3. Once it reaches 3, a start or
	 * next-round request goes to state 140. It is saved in storage slot 12.
	 */
	public static int playCount = 0;//试用次数
	/**
	 * Frame counter shared by states 140 and 142; each state sets it back to 0 when it moves on.
	 */
	public static int stateTimer = 0;//状态计时器
	/**
	 * The two mark values double as vertical pixel offsets in drawHandCard, so a card marked 77 is
	 * drawn 5 pixels higher than one marked 82.
	 */
	private final int markedValue = 77;// 已选
	private final int unmarkedValue = 82;// 未选
	/**
	 * Frame index for the splash in state 111, counting 0 to 34; at the end it is set to -1 so the
	 * increment that follows leaves it at 0.
	 */
	private int stateFrame = 0;// 状态帧
	private MIDlet midlet;
	/**
	 * State restored by the pause menu's resume item; every path into state 132 writes it first.
	 */
	public int savedState = 113;// 暂停前的状态
	private int pauseAction = 1;
	private GameThread gameThread;
	private Thread animThread;
	private Random random;
	/**
	 * Besides the states listed, paint also handles 121 to 134, 140 to 142 and 888.
	 */
	int gameState = 110;// 110-启动, 111-闪屏, 113-主菜单, 114-玩家出牌, 115-电脑出牌, 116-结算
						// 117-游戏结束, 119-回合结算, 120-胜利动画
	boolean inPause = false;
	/**
	 * Set by settleRound and cleared by startDeal and resetGame; while it is set, drawTable shows
	 * no your-turn prompt.
	 */
	boolean turnDone = false;
	boolean bidFinished = false;
	/**
	 * Number of bids taken so far; isBiddingDone reports the end of bidding once it passes 2,
	 * which is on the third bid.
	 */
	private static int dealRounds = 0;
	/**
	 * Bids per 0-based seat, where 0 means no bid and 3 is the highest. A computer bid is forced
	 * to 0 unless it exceeds the last nonzero bid before it.
	 */
	private static int[] bidScores = { 0, 0, 0 };// 叫牌得分
	/**
	 * Exactly one entry is "Y": the resets and both move handlers keep it that way. Its index is
	 * the bid the human confirms.
	 */
	String[] bidLabels = { "Y", "N", "N", "N" };// 当前选中的叫分
	/**
	 * Shared frame counter: drawTable uses it for the your-turn blink, and state 120 uses it to
	 * time its 12-frame animation.
	 */
	int stateTick = 0;//帧计数
	/**
	 * Refilled with new Card objects numbered 1 to 54 on every shuffleDeck call.
	 */
	Card[] deck = new Card[54];
	/**
	 * After dealCards, its first three elements are the bottom cards. They stay here after the
	 * landlord receives copies, because drawTable keeps showing them from this Vector.
	 */
	Vector shuffled = new Vector();
	/**
	 * Indexed 0-based: 0 is the human, and 1 and 2 are the computer seats, which turnSeat numbers
	 * 2 and 3.
	 */
	Vector[] hands = new Vector[3];
	/**
	 * -1 means no turn has been set, and advanceTurn leaves -1 unchanged. Subtract 1 to index
	 * hands, playedBySeat and passCount.
	 */
	int turnSeat = -1;// 当前出牌玩家(1-3)
	/**
	 * Only resetGame sets it to 0, and 119 and 130 raise it after each resolved play. While it is
	 * 0, the human may lead any valid combination and may not pass.
	 */
	int turnCount = 0;// 轮数
	/**
	 * 0-based seat that emptied its hand. settleRound and the result screen compare it with
	 * landlordSeat.
	 */
	int winnerSeat = 0;
	/**
	 * Drives a two-frames-on, two-frames-off blink (blinkTick % 4 < 2) in states 117 and 124.
	 */
	int blinkTick = 0;//闪烁计时
	/**
	 * Frame counter for the dealing animation (128, 17 drawn frames) and the redeal notice (129).
	 */
	int countdown = 0;//倒计时
	/**
	 * Frame counter for the pause after each bid in state 126 and for the doubling banner in state
	 * 130.
	 */
	int stateCounter = 0;
	int[] seatOrder = { 1, 2, 3, 4 };
	/**
	 * Running totals per 0-based seat, starting at 100. settleRound clamps them at 0 and flags a
	 * game over when any seat reaches 0.
	 */
	int[] scores = { 100, 100, 100 };// 分数
	/**
	 * Change applied by the last settleRound, shown with a sign on the settlement screen.
	 */
	int[] scoreDelta = { 0, 0, 0 };// 此轮得分
	/**
	 * Counts every play a seat makes, bombs included, once per play. State
	 * 119 reads it to check whether the landlord played only once.
	 */
	int[] playsMade = { 0, 0, 0 };
	/**
	 * 0-based, unlike turnSeat: state 127 sets it to turnSeat - 1.
	 */
	private static int landlordSeat = 0;//地主id
	/**
	 * Winning bid, 1 to 3, copied from bidScores when play starts in state 127.
	 */
	private static int bidValue = 0;//叫分
	/**
	 * Doubled in state 119 for each bomb (four of a kind or joker pair), for a landlord who goes
	 * out while both other seats still hold 17 cards, and for a landlord who made exactly one play
	 * when another seat goes out.
	 */
	private static int multiplier = 1;//倍数
	/**
	 * paint adds 5 each frame and resets it at 10, so it alternates 5, 0, 5, 0 and the hand
	 * pointer bobs between y 111 and y 116.
	 */
	private static int animTick = 0;// 动画计时器
	/**
	 * Main menu row 0 to 3; up and down wrap around through modulo 4.
	 */
	public static int menuSel = 0;// 主菜单选项
	/**
	 * Kept one step ahead of avatarSel modulo 6, which is the middle slot of the three-avatar
	 * strip framed by drawBox.
	 */
	public static int previewAvatar = 1;// 预览头像
	/**
	 * First frame of the three-avatar strip on the selection screen.
	 */
	public static int avatarSel = 0;// 头像选择
	/**
	 * Despite the names, these three hold avatar frame indexes 0 to 5 for the human, the left
	 * computer seat and the right computer seat. drawAvatar and drawAvatarSlot use them to pick
	 * image frames.
	 */
	public static int humanSeat = 0;
	public static int leftSeat = 2;
	public static int rightSeat = 3;
	/**
	 * Pause menu row 0 to 3: resume, restart, sound, quit to menu.
	 */
	public static int pauseSel = 0;// 暂停菜单选项
	/**
	 * 0 turns sound on and 1 turns it off when confirmed in state 133.
	 */
	public static int optionSel = 0;// 音效选项
	/**
	 * Help menu row 0 to 3: rules, operations, about, ranking.
	 */
	public static int settingSel = 0;// 帮助选项
	/**
	 * Index into hands[0] and cardMarks; left and right wrap it over the hand size.
	 */
	int selectedCard = 0;// 当前光标所在牌的下标
	/**
	 * Parallel to hands[0]: entry i is "77" when card i is selected and "82" otherwise. Each play
	 * removes a card's mark at the card's index before removing the card, which keeps the two
	 * aligned.
	 */
	Vector cardMarks = new Vector();
	/**
	 * Twenty unmarked entries, enough for a 17-card hand plus the three bottom cards.
	 */
	String[] defaultMarks = { "82", "82", "82", "82", "82", "82", "82", "82",
			"82", "82", "82", "82", "82", "82", "82", "82", "82", "82", "82",
			"82" };
	Vector historyLog = new Vector(4);
	private int idleTicks = 0;
	/**
	 * Per-seat pass flags: true after the seat passes or after a reset, false once the seat plays.
	 * When both other seats' flags are true, the seat to move leads freely instead of following.
	 */
	private boolean seat0Active = true;//自己
	private boolean seat1Active = true;
	private boolean seat2Active = true;
	int[] seatPoints = new int[3];
	int[] seatFlags = new int[4];
	Vector pendingPlay = new Vector();
	Vector lastTrick = new Vector();
	Vector playedCards = new Vector();
	Vector kickerCards = new Vector();
	Vector lastDeal = new Vector();
	Vector bombList = new Vector();
	Vector[] playedBySeat = new Vector[3];
	/**
	 * The combination on the table that the next play must beat. It is also reused to build the
	 * human's submission on a lead.
	 */
	Vector selectedCards = new Vector();//上一次出的牌
	/**
	 * Passes per seat this hand. drawTable shows a pass bubble only when the seat's flag is true
	 * and this count is above 0, so no bubble shows before a seat has ever passed.
	 */
	int[] passCount = new int[3];
	/**
	 * Set when the human submits an invalid or too-weak selection. It shows the wrong-card image,
	 * and the next key press clears all marks.
	 */
	boolean mustReselect = false;
	/**
	 * Set by settleRound when any score reaches 0. The settlement key then goes to state 117
	 * instead of a new deal.
	 */
	boolean gameOverFlag = false;
	/**
	 * Set in state 119 when the multiplier doubled during this resolution. It routes play to the
	 * 130 banner, which clears it.
	 */
	boolean bombThisRound = false;
	/**
	 * Recomputed at the end of each drawTable call; state 114 uses it to choose the left soft-key
	 * image.
	 */
	int hasMarked = 0;
	/**
	 * Toggled by key 0. When it is 1, the human's hand is rearranged by HandRules.removeSets
	 * instead of sorted by sortCards.
	 */
	int showMarks = 0;
	SaveStore saveStore = new SaveStore();
	String[] savedNames = new String[3];//排行榜姓名
	int[] savedScores = { 0, 0, 0 };//排行榜分数
	int drawMode = 1;
	private static Image frontPageImg;// 闪屏图片
	private static Image logoBounceImg;
	private Image pointerImg;// 指针
	private Image bgImg;// 背景
	private Image sortIconImg;
	private Image yourTurnImg;
	private Image iconImg;// 图标
	private Image cardBackImg;// 牌背
	private Image buttonImg;// 按钮
	private Image wrongCardImg;
	private Image gameOverImg;// 游戏结束
	/**
	 * One image per suit. Drawing code clips a 14 by 22 window out of it to show one card face.
	 */
	private Image[] cardFaces = new Image[6];// 牌面
	private Image nextRoundImg;
	private Image selectImg;
	private Image barSelectedImg;
	private Image tableBgImg;
	private Image computerBgImg;
	private Image barBgImg;
	private Image nameImg;
	private Image playerBgImg;
	private Image bottomBgImg;
	private Image barButtonImg;
	private Image bubbleImg;// 气泡
	private Image wordImg1;
	private Image numberImg;// 数字
	private Image doubleImg;
	private Image panelBgImg;
	private Image resultImg;
	private Image wordImg2;
	private Image quitImg;
	private Image smallNumberImg;
	private Image barImg;
	private Image selectCenterImg;
	private Image coinImg;
	private Image dealAgainImg;
	private Image menuBgImg;
	private Image logoImg;
	private Image menuPanelImg;
	private Image menuButtonImg;
	private Image menuButtonSelImg;
	private Image settingButtonImg;//setting
	private Image settingButtonSelImg;//setting01
	private Image playerSelectImg;//player_select
	private Image playerIngameImg;//player_ingame
	private Image namePlayerImg;//name_player
	private Image boxImg;//box
	private Image arrowImg;//arr01
	private Image soundImg;//sound01
	private Image turnValImg;//TurnVal
	private Image roundScoreImg;//roundscore.png
	private Image textButtonImg;//tex_but02.png
	private Image trialOverImg;//试用结束图片
	private Image payPromptImg;//付费提示图片
	private Image payResultImg;//付费结果图片
	private Image waitImg;//请稍候
	private Image maskImg;//蒙版
	private static Image logo1Img;
	private static Image logo2Img;
	SoundPlayer sound;
	/**
	 * Soft-key codes. keyPressed also accepts their negations, so devices that report 6 and 7
	 * behave the same way.
	 */
	public static int softKeyLeft = -6;
	public static int softKeyRight = -7;

	public void enableSound() {
		SoundPlayer.soundEnabled = true;
	}

	/**
	 * Turning sound off also closes the player, not just the flag.
	 */
	public void disableSound() {
		SoundPlayer.soundEnabled = false;
		sound.close();
	}

	/**
	 * True when the human's score beats any of the three saved scores; recordScore inserts it at
	 * the first slot it beats.
	 */
	boolean isHighScore() {
		for (int i = 0; i < 3; i++) {
			if (scores[0] > savedScores[i]) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Reads the array from SaveStore.load: names at 0 to 2, scores at 3 to 5, the sound flag at 10
	 * and the play count at 11. These indexes sit one below the slot numbers saveSettings writes,
	 * so slot 11 comes back as settings[10].
	 */
	void loadSettings(){
		String[] settings = saveStore.load();//读取已存贮的数据
		for(int i = 0;i< 3;i++){
			savedNames[i] = settings[i];//读取玩家姓名
			savedScores[i] =Integer.parseInt(settings[i+3]+"");//读取玩家得分
		}
		playCount = Integer.parseInt(settings[11]+"");//读取试用次数
		// Any stored value other than 1 turns sound off.
		if(Integer.parseInt(settings[10]+"")==1)//读取音效开关
			SoundPlayer.soundEnabled = true;
		else{
			SoundPlayer.soundEnabled = false;
		}
	}
	
	/**
	 * Writes the leaderboard, sound flag and playCount into the slots loadSettings reads back,
	 * then commits with save(). State 123 calls it just before the MIDlet is destroyed.
	 */
	void saveSettings(){
		for(int i = 0;i <3;i++){
			saveStore.set(savedNames[i], i+1);//第1到3个存贮位存储排行榜玩家的姓名
			saveStore.set(savedScores[i]+"",i+4);//第4到6个存贮位存储排行榜玩家的总分数
		}
		if(SoundPlayer.soundEnabled==true){//第11个存贮位存储音效开关
			saveStore.set("1",11);
		}else{
			saveStore.set("0",11);
		}
		saveStore.set(playCount+"",12);//第12个存贮位存储试用版次数
		saveStore.save();
	}
	
	/**
	 * Inserts the human's score at the first slot it beats and drops it if it beats none. Example:
	 * with saved 300, 200, 150, a score of 250 goes to slot 1, 200 moves to slot 2 and 150 falls
	 * off.
	 */
	public void recordScore(String name){
		for(int i=0;i<3;i++){
			if(scores[0]>savedScores[i]){
				insertScore(scores[0],name,i);
				// Pushing i past 3 ends the loop, so the score is inserted only once.
				i=1000;//只插入一次
			}
		}
	}
	
	/**
	 * The parameter scores shadows the field, so slot i receives the passed value. The loop runs
	 * from the bottom up, so each entry is copied down before it is overwritten, and the old last
	 * entry is discarded.
	 */
	private void insertScore(int scores,String name,int i){
		//将i到2下移，为i的位置留出空间
		for(int j=2;j>i;j--){
			savedNames[j] = savedNames[j-1];
			savedScores[j] = savedScores[j-1];
		}
		//插入得分
		savedNames[i] = name;
		savedScores[i] = scores;
	}

	/**
	 * Starts a GameThread on its own Thread, then creates the per-seat Vectors and seeds cardMarks
	 * with twenty unmarked entries.
	 */
	public LandlordCanvas(MIDlet midlet) {
		trialValid = BundledMIDlet.a(0);
		setFullScreenMode(true);
		this.midlet = midlet;
		this.random = new Random();
		this.sound = new SoundPlayer();
		this.gameThread = new GameThread(this);
		this.animThread = new Thread(this.gameThread);
		this.animThread.start();
		for (int i = 0; i < 3; i++) {
			this.hands[i] = new Vector();
			this.playedBySeat[i] = new Vector();
			this.passCount[i] = 0;
		}
		for (int i = 0; i < 20; i++) {
			this.cardMarks.addElement(this.defaultMarks[i]);
		}
	}

	/**
	 * Loads every in-game image once the splash ends. All loads share one try, so a failure prints
	 * a message and leaves that image and every later one null.
	 */
	private void loadImages() {
		try {
			bgImg = Image.createImage("/bgImg.png");
			pointerImg = Image.createImage("/pt.png");
			yourTurnImg = Image.createImage("/yourTurn.png");
			iconImg = Image.createImage("/icon.png");
			cardBackImg = Image.createImage("/cards/card.png");
			gameOverImg = Image.createImage("/gameOver.png");
			// card1.png to card6.png fill cardFaces[0] to [5], which drawing code indexes with
			// getSuit() - 1.
			for (int i = 0; i < 6; i++) {
				cardFaces[i] = Image.createImage("/cards/card" + (i + 1) + ".png");
			}
			nextRoundImg = Image.createImage("/nextRound.png");
			buttonImg = Image.createImage("/button.png");
			wrongCardImg = Image.createImage("/wrongcard.png");
			sortIconImg = Image.createImage("/sortcard.png");
			selectImg = Image.createImage("/select.png");
			barSelectedImg = Image.createImage("/bar01.png");
			tableBgImg = Image.createImage("/bg01.png");
			computerBgImg = Image.createImage("/bg_computer.png");
			barBgImg = Image.createImage("/bg_bar.png");
			nameImg = Image.createImage("/name.png");
			playerBgImg = Image.createImage("/bg_player.png");
			bottomBgImg = Image.createImage("/bg02.png");
			barButtonImg = Image.createImage("/bar_button.png");
			bubbleImg = Image.createImage("/airbubbles.png");
			wordImg1 = Image.createImage("/word01.png");
			numberImg = Image.createImage("/number.png");
			doubleImg = Image.createImage("/x2.png");
			panelBgImg = Image.createImage("/bg03.png");
			resultImg = Image.createImage("/result.png");
			wordImg2 = Image.createImage("/word02.png");
			quitImg = Image.createImage("/quit.png");
			smallNumberImg = Image.createImage("/number01.png");
			barImg = Image.createImage("/bar02.png");
			selectCenterImg = Image.createImage("/selectcent.png");
			coinImg = Image.createImage("/silvercoin.png");
			dealAgainImg = Image.createImage("/dealagain.png");
			menuBgImg = Image.createImage("/bg_menu.png");
			logoImg = Image.createImage("/fcblogo.png");
			menuPanelImg = Image.createImage("/bg04.png");
			menuButtonImg = Image.createImage("/menu.png");
			menuButtonSelImg = Image.createImage("/menu01.png");
			settingButtonImg = Image.createImage("/setting.png");
			settingButtonSelImg = Image.createImage("/setting01.png");
			playerSelectImg = Image.createImage("/player_select.png");
			playerIngameImg = Image.createImage("/player_ingame.png");
			namePlayerImg = Image.createImage("/name_player.png");
			boxImg = Image.createImage("/box.png");
			arrowImg = Image.createImage("/arr01.png");
			soundImg = Image.createImage("/sound01.png");
			turnValImg = Image.createImage("/TurnVal.png");
			roundScoreImg = Image.createImage("/roundscore.png");
			textButtonImg = Image.createImage("/tex_but02.png");
			trialOverImg = Image.createImage("/trialover.png");
			payPromptImg = Image.createImage("/payprompt.png");
			payResultImg = Image.createImage("/pay_suc_fai.png");
			waitImg  = Image.createImage("/wait.png");
			maskImg  = Image.createImage("/mask.png");
		} catch (Exception e) {
			System.out.println("load pic error");
		}
	}

	/**
	 * Static so the splash images can load before loadImages; releaseLogoImages clears them once
	 * the front page has shown.
	 */
	public static void loadLogoImages() {
		try {
			frontPageImg = Image.createImage("/frontpage.png");
			logoBounceImg = Image.createImage("/mbounce.png");
			logo1Img = Image.createImage("/logo1.png");
			logo2Img = Image.createImage("/logo2.png");
		} catch (Exception e) {
			System.out.println("load logo pic error");
		}
	}

	public static void drawFrontPage(Graphics g) {
		g.drawImage(frontPageImg, 0, 0, Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * Centers the image on the fixed 128 by 160 screen.
	 */
	public static void drawBouncingLogo(Graphics g) {
		g.drawImage(logoBounceImg, (128 - logoBounceImg.getWidth()) / 2,
				(160 - logoBounceImg.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
	}

	public static void releaseLogoImages() {
		frontPageImg = null;
		logoBounceImg = null;
		logo1Img = null;
		logo2Img = null;
	}

	/**
	 * Some states only compute the next state and draw nothing: 110, 115, 121, 123, 125 and 127.
	 */
	public void paint(Graphics g) {
		if (animTick >= 0) {
			animTick += 5;
		}
		if (animTick == 10) {
			animTick = 0;
		}
		switch (gameState) {
		// Runs once: loads saved settings and the splash images, then moves to the splash.
		case 110://启动，读取存档设置
			stateFrame = 0;
			loadSettings();
			loadLogoImages();
			gameState = 111;
			break;
		case 111://闪屏
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, 128, 160);
			g.setColor(0, 0, 0);
			// Sound effect 0 plays on frame 25, when the front page first appears.
			if (stateFrame == 25) {
				sound.playEffect(0);
			}
			// Frames 0 to 4 show the bouncing logo, 5 to 14 the first logo, 15 to 24 the second
			// logo and 25 to 34 the front page.
			if (stateFrame < 5) {
				drawBouncingLogo(g);
			} else if (stateFrame < 15) {
				drawLogo1(g);
			} else if (stateFrame < 25) {
				drawLogo2(g);
			} else if (stateFrame < 35) {
				drawFrontPage(g);
				// On the last front-page frame, the splash images are freed before the game images
				// load. stateFrame becomes -1 so the increment below leaves it at 0.
				if (stateFrame == 34) {
					releaseLogoImages();
					loadImages();
					gameState = 113;
					stateFrame = -1;
				}
			}
			stateFrame++;
			break;
		case 113: //主菜单
			// Layers the background, bottom bar, menu frame and centered panel, then the left-key
			// box and button 3, before drawing the four menu rows.
			g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(bottomBgImg, 0, 160 - bottomBgImg.getHeight(), Graphics.LEFT | Graphics.TOP);
			g.drawImage(menuBgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(panelBgImg, 64 - panelBgImg.getWidth() / 2, 80
					- panelBgImg.getHeight() / 2 + 7, Graphics.LEFT | Graphics.TOP);//菜单背景
			drawSelectBox(g, 0, 0, 146, 32, 14);
			drawButton(3, g);
			drawMainMenu(g);//绘制菜单
			g.drawImage(logoImg, 86, 0, Graphics.LEFT | Graphics.TOP);
			break;
		// Draws the human's turn each frame. The play itself is decided in keyPressed, which moves
		// to 119.
		case 114://手动出牌
			drawTable(g);//绘制桌面
			// The hand is re-sorted every frame, so its display order follows showMarks rather
			// than the deal order.
			if (showMarks == 1) {
				hands[0] = HandRules.removeSets(hands[0]);
			} else
				sortCards(hands[0]);//默认排序
			//绘制手牌
			for (int i = 0; i < hands[0].size(); i++) {
				drawHandCard(g, i);
			}
			// The pointer sits over card selectedCard at 6-pixel spacing and bobs with animTick.
			g.drawImage(pointerImg, selectedCard * 6 - 1, 116 - animTick,
					Graphics.LEFT | Graphics.TOP);
			drawButton(0, g);
			// Left soft-key image: 5 when cards are marked, 3 while a rejected selection must be
			// cleared, 6 when nothing is marked.
			if (hasMarked == 1) {//已选手牌
				if (!mustReselect) {
					drawButton(5, g);
				} else {
					drawButton(3, g);
				}
			} else
				drawButton(6, g);
			break;
		// Computer turn for turnSeat 2 or 3. The seat either leads, when both other seats passed,
		// or answers selectedCards; it then records its play or pass and hands over to 119.
		case 115: {//电脑出牌
			// The mover's own flag is cleared first, so only the other two seats' flags decide
			// whether this is a lead.
			if (turnSeat==2)
				seat1Active = false;
			if (turnSeat==3)
				seat2Active = false;

			// 其余两家都没有出牌，电脑自由出牌
			if ((turnSeat==2 && seat0Active && seat2Active)||
			    (turnSeat==3 && seat0Active && seat1Active))
			{
				boolean optimized = false;
				// 0-based index of the next seat: turnSeat 2 maps to 2, and turnSeat 3 maps to 3,
				// which wraps to 0.
				int direction = turnSeat; 											//下一家的下标
				if (direction==3)
					direction=0;
				Vector workingHand = new Vector();
				Vector candidate = new Vector();
				if (workingHand.size()>0)
					workingHand.removeAllElements();
				if (candidate.size()>0)
					workingHand.removeAllElements();
				
				if (pendingPlay.size()>0)
					pendingPlay.removeAllElements();
				// Default lead from HandRules. The blocks below replace it only when the next seat
				// or the landlord could go out on it.
				pendingPlay = HandRules.findLeadPlay(hands[turnSeat-1],0);
				if (playedBySeat[turnSeat-1].size()>0)
					playedBySeat[turnSeat-1].removeAllElements();
				if (selectedCards.size()>0)
					selectedCards.removeAllElements();
				// A lead that empties the hand is kept without any adjustment.
				if (pendingPlay.size()==hands[turnSeat-1].size()) 					//一手出完
					optimized=true;
				// Landlord leading while the next seat's whole hand is one valid combination that
				// beats the planned lead; beats(a, b) is true when b beats a. The loop removes
				// each beatable candidate from the working hand and asks for a new lead from the
				// remaining cards. It stops at the first candidate the next seat cannot beat, or
				// at an invalid or empty one.
				if (turnSeat-1==landlordSeat && HandRules.handType(hands[direction])!=0&&
				 HandRules.beats(pendingPlay,hands[direction]) && optimized==false) {
					if (workingHand.size()>0)
						workingHand.removeAllElements();
					if (candidate.size()>0)
						candidate.removeAllElements();

					workingHand = hands[turnSeat-1];
					candidate = pendingPlay;
					
					while(optimized==false)
					{
						if (candidate.size()>0 && HandRules.handType(candidate)!=0&&
						 HandRules.beats(candidate,hands[direction]))
						{
							workingHand = HandRules.excludeCards(candidate, workingHand);
							candidate = HandRules.findLeadPlay(workingHand, 0);
						} else{
							optimized=true;
						}
					}
					// An empty final candidate leaves the original lead in place.
					if (candidate.size()>0)
						pendingPlay = candidate;
					System.out.println("\u7535\u8111 \u51fa\u724c \u5f20\u6570121 !"+pendingPlay.size());
					// A lead of HandRules type 6 or 3 is dropped while the hand's power is above
					// -1, and a fresh default lead is taken instead.
					if ((HandRules.handType(pendingPlay)==6 || HandRules.handType(pendingPlay)==3)&&
						   HandRules.handPower(hands[turnSeat-1])>-1 && pendingPlay.size()>0)
							pendingPlay.removeAllElements();
					if(pendingPlay.size()==0)
						pendingPlay = HandRules.findLeadPlay(hands[turnSeat-1],0);
				}
				// Non-landlord leading while the landlord's whole hand is one combination beating
				// the lead. This runs the same search as above, measured against the landlord's
				// hand instead of the next seat's.
				if ( turnSeat-1!=landlordSeat &&
					 HandRules.handType(hands[landlordSeat])!=0&&
					HandRules.beats(pendingPlay,hands[landlordSeat]) && optimized==false) {
					if (workingHand.size()>0)
						workingHand.removeAllElements();
					if (candidate.size()>0)
						candidate.removeAllElements();

					workingHand = hands[turnSeat-1];
					candidate = pendingPlay;
					while(optimized==false)
					{	
						if (candidate.size()>0 && HandRules.handType(candidate)!=0&&
						   HandRules.beats(candidate,hands[landlordSeat]))
						{
							workingHand = HandRules.excludeCards(candidate, workingHand);
							if (candidate.size()>0)
							candidate.removeAllElements();
							candidate = HandRules.findLeadPlay(workingHand, 0);
						}else{
							optimized=true;
						}
					}
					if (candidate.size()>0)
						pendingPlay = candidate;
					System.out.println("\u7535\u8111 \u51fa\u724c \u5f20\u6570 ! "+pendingPlay.size());
					if ((HandRules.handType(pendingPlay)==6 || HandRules.handType(pendingPlay)==3)&&
					HandRules.handPower(hands[turnSeat-1])>-1 && pendingPlay.size()>0)
							pendingPlay.removeAllElements();
					if(pendingPlay.size()==0)
						pendingPlay = HandRules.findLeadPlay(hands[turnSeat-1],0);
				}
				// Partner check: neither this seat nor the next seat is the landlord, and the next
				// seat holds a single card. The card tried is the last one in the sortByRankDesc
				// ordering of this hand.
				if (turnSeat-1!=landlordSeat && direction!=landlordSeat
						&&  hands[direction].size()==1 && pendingPlay.size()>0) { //下家只剩一张牌
					Vector sortedHand = HandRules.sortByRankDesc(hands[turnSeat-1]);
					if (workingHand.size()>0)
						workingHand.removeAllElements();
					if (candidate.size()>0)
						candidate.removeAllElements();

					workingHand.addElement(sortedHand.elementAt(sortedHand.size()-1));	//手牌中的最后一张

					// Asks whether the partner's single card beats that last card. If it does, a
					// multi-card lead from the rest of the hand is preferred; otherwise the last
					// card alone is led so the partner can go out.
					if (HandRules.beats(workingHand,hands[direction]))
					{
						Vector leadPlay = HandRules.findLeadPlay(HandRules.excludeCards(pendingPlay, sortedHand),7);
						if (leadPlay.size()>1) { 
							if (pendingPlay.size()>0 &&
							(HandRules.handType(leadPlay)==6 || HandRules.handType(leadPlay)==3)){
							pendingPlay.removeAllElements();
							}
							pendingPlay = leadPlay;
						} else {
							if (pendingPlay.size()>0)
								pendingPlay.removeAllElements();
							pendingPlay.addElement(workingHand.elementAt(0));
						}

					} else {
						// The partner cannot beat that card, so the default lead is used instead.
						if (pendingPlay.size()>0)
						pendingPlay.removeAllElements();
						pendingPlay = HandRules.findLeadPlay(hands[turnSeat-1],0);
					}
				}
				
				// Guarantees a non-empty lead whenever a block above emptied pendingPlay.
				if (pendingPlay.size()==0)
					pendingPlay = HandRules.findLeadPlay(hands[turnSeat-1],0);
				// selectedCards was emptied above, so index z1 in it is the card just copied. That
				// card is removed from the hand, and playedBySeat shows it on the table.
				for (int z1 = 0; z1 < pendingPlay.size(); z1++) {
					playedBySeat[turnSeat-1].addElement(pendingPlay.elementAt(z1));
					selectedCards.addElement(pendingPlay.elementAt(z1));
					hands[turnSeat-1].removeElement(selectedCards.elementAt(z1));
				}

				if (turnSeat==2)
					seat1Active = false;
				else if (turnSeat==3)
					seat2Active = false;

				// State 119 then doubles for bombs, checks for a winner and advances the turn.
				gameState = 119;
				break;
			}
			
			// 跟牌
			int turnIndex = turnSeat;												//下一家的下标
			// Follow branch. turnIndex is the next seat and turnIndexPrev the previous one, both
			// 0-based: turnSeat 2 gives next 2 and previous 0; turnSeat 3 gives next 0 after
			// wrapping and previous 1.
			if (turnIndex==3)
				turnIndex=0;
			int turnIndexPrev = turnSeat-2;											//上一家的下标
			if (turnIndexPrev==-1)
				turnIndexPrev=2;
			Vector workingHand = new Vector();
			Vector candidate = new Vector();
			Vector beatenCandidate = new Vector();
			// The hand is replaced by HandRules.findBestCombo's arrangement before its power is
			// measured. selfHands is the baseline the hold-back rules below compare against.
			hands[turnSeat-1] = HandRules.findBestCombo(hands[turnSeat-1]);
			int selfHands = HandRules.handPower(hands[turnSeat-1]);
			Vector response = HandRules.findResponse(selectedCards, hands[turnSeat-1]);	//能压过上一手的牌
			Vector leftover = HandRules.excludeCards(response,hands[turnSeat-1]);		//出牌后剩下的手牌
			// Holding back is weighed only when a response exists and more than one card would
			// remain; otherwise response is committed as found.
			if (leftover.size()>1 && response.size()>0) {
				// leftoverCombos and leftoverPower describe the hand after the response. The
				// hold-back rules require more than four remaining combinations before they
				// withhold a play.
				Vector leftoverCombos = HandRules.findBestCombo(leftover);
				int leftoverPower = HandRules.handPower(leftoverCombos);
				// Non-landlord follow. decided records that a rule has fixed the answer, which
				// skips the later rule groups.
				if (landlordSeat!=turnSeat-1){
					boolean decided = false;
					// The landlord's whole hand is one combination that beats this response. Each
					// loop asks for a play that beats the previous candidate, so candidates rise
					// until the landlord cannot beat one or none is found. workingHand tracks the hand
					// with each tried candidate removed.
					if (response.size()>0 &&
						HandRules.handType(hands[landlordSeat])!=0 && 
						HandRules.beats(response,hands[landlordSeat])
						) {
						for (int i=0; i<response.size(); i++)
						{
							System.out.println("temp_c   "+((Card)response.elementAt(i)).getRank());
						}
						for (int i=0; i<hands[turnSeat-1].size(); i++)
						{
							System.out.println("playerCards  "+((Card)hands[turnSeat-1].elementAt(i)).getRank());
						}
						for (int i=0; i<hands[landlordSeat].size(); i++)
						{
							System.out.println("landholderCards  "+((Card)hands[landlordSeat].elementAt(i)).getRank());
						}
						if (workingHand.size()>0)
							workingHand.removeAllElements();
						if (candidate.size()>0)
							candidate.removeAllElements();
						if (beatenCandidate.size()>0)
							candidate.removeAllElements();

						workingHand = hands[turnSeat-1];	//玩家剩余手牌
						candidate = response;				//玩家出牌

						while(!decided)
						{
							if (candidate.size()>0 && HandRules.handType(candidate)!=0&&
								 HandRules.beats(candidate,hands[landlordSeat]))
							{
								System.out.println("123 "+candidate.size());
								workingHand = HandRules.excludeCards(candidate, workingHand);
								System.out.println("1234 "+workingHand.size());
								beatenCandidate = candidate;
								System.out.println("12345 "+beatenCandidate.size());
								candidate = HandRules.findResponse(beatenCandidate, hands[turnSeat-1]);
								System.out.println("123456   "+candidate.size());
								if (beatenCandidate.size()>0)
									beatenCandidate.removeAllElements();
								continue;
							}
							System.out.println("123okState");
							decided=true;
						}
						for (int i=0; i<candidate.size(); i++)
						{
							System.out.println("sendCardTest  "+((Card)candidate.elementAt(i)).getRank());
						}
						// Uses the last candidate the loop reached; if it ended with nothing, the
						// original response is kept.
						if (candidate.size()>0)
							response = candidate;
						
						// A type 6 or 3 response is withheld, when more than four combinations
						// would remain with power above 1, if a non-landlord neighbour still has
						// enough power: above -1 for the next seat or above 0 for the previous
						// one.
						if ((HandRules.handType(response)==6 || HandRules.handType(response)==3) && leftoverCombos.size()>4 && leftoverPower>1) {
							if (turnIndex!=landlordSeat && HandRules.handPower(hands[turnIndex])>-1 && response.size()>0)
								response.removeAllElements();
							if (turnIndexPrev!=landlordSeat && HandRules.handPower(hands[turnIndexPrev])>0 && response.size()>0)
								response.removeAllElements();
						}
						// An empty response falls back to the plain answer to selectedCards and
						// applies the same rules to it. Other types are withheld when more than
						// four combinations remain and leftoverPower exceeds selfHands.
						if (response.size()==0)
						{
							if (candidate.size()>0)
								candidate.removeAllElements();
							candidate = HandRules.findResponse(selectedCards, hands[turnSeat-1]);
							if (candidate.size()>0)
								response = candidate;
							else if (response.size()>0)
								response.removeAllElements();
							if (HandRules.handType(response)!=6 && HandRules.handType(response)!=3) {
								if (leftoverCombos.size()>4 && leftoverPower>selfHands && response.size()>0)
									response.removeAllElements();
							} else if (leftoverCombos.size()>4 && leftoverPower>1) {
								if (turnIndex!=landlordSeat && HandRules.handPower(hands[turnIndex])>-1 && response.size()>0)
									response.removeAllElements();
								if (turnIndexPrev!=landlordSeat && HandRules.handPower(hands[turnIndexPrev])>0 && response.size()>0)
									response.removeAllElements();
							}
						}
					}
					// Partner-ready check, reached only if the chain above did not run: the next
					// seat is a partner whose whole hand is one valid combination. This seat then
					// looks for a play that lets the partner through.
					if (!decided && response.size()>0) {
						decided = false;
						if (turnIndex!=landlordSeat && HandRules.handType(hands[turnIndex])!=0)
						{	
							if (workingHand.size()>0)
								workingHand.removeAllElements();
							if (candidate.size()>0)
								candidate.removeAllElements();
							workingHand=hands[turnSeat-1];  //自己的牌
							Vector sortedHand = HandRules.sortByRankDesc(hands[turnSeat-1]);
							// candidate holds only the last card of the sortByRankDesc ordering.
							// leadPlay is findLeadPlay's answer, called with 7, for the hand
							// without that card.
							candidate.addElement(sortedHand.elementAt(sortedHand.size()-1));
							Vector withoutSmallest = HandRules.excludeCards(candidate,hands[turnSeat-1]);
							if (beatenCandidate.size()>0)
								beatenCandidate.removeAllElements();
							Vector leadPlay = HandRules.findLeadPlay(withoutSmallest,7);
							if (withoutSmallest.size()>0)
								withoutSmallest.removeAllElements();
							for (int i=0; i<hands[turnSeat-1].size(); i++)
							{
								System.out.println("\u8ba9\u724c  1 "+((Card)hands[turnSeat-1].elementAt(i)).getRank());
							}
							// If the partner can beat the table and the lone card: a multi-card
							// leadPlay replaces response when it beats the table, and otherwise
							// response is kept. Without a multi-card leadPlay, or when the partner
							// cannot beat the lone card, this seat passes. If the partner cannot
							// beat the table, leadPlay is used only under all three conditions
							// below.
							if (HandRules.beats(selectedCards,hands[turnIndex]))
							{
								if (HandRules.beats(candidate,hands[turnIndex]))
								{
									if(leadPlay.size()>1)
									{
										if (HandRules.beats(candidate,hands[turnIndex])) {
											if (HandRules.beats(selectedCards,leadPlay))
											{
												if (response.size()>0)
													response.removeAllElements();
												response = leadPlay;
											}
											for (int i=0; i<response.size(); i++)
											{
												System.out.println("\u8ba9\u724c  21 "+((Card)response.elementAt(i)).getRank());
											}
										}
									} else {
										for (int i=0; i<response.size(); i++)
										{
											System.out.println("\u8ba9\u724c  22 "+((Card)response.elementAt(i)).getRank());
										}
										if (response.size()>0)
											response.removeAllElements();
									}
								} else if (response.size()>0) {
									response.removeAllElements();
								}
							}
							else if (HandRules.beats(candidate,hands[turnIndex]) && leadPlay.size()>1) {
								for (int i=0; i<response.size(); i++)
								{
									System.out.println("\u8ba9\u724c  3 "+((Card)response.elementAt(i)).getRank());
								}
								if (HandRules.beats(selectedCards,leadPlay))
								{
									if (response.size()>0)
										response.removeAllElements();
									response = leadPlay;
								}
							}
							for (int i=0; i<response.size(); i++)
							{
								System.out.println("\u8ba9\u724c  4 "+((Card)response.elementAt(i)).getRank());
							}
							// Whatever happened above, this answer is final for the turn.
							decided=true;
						}
					}
					System.out.println("okState\u7535\u8111\u8ba9\u724c "+decided+response.size());
					// General hold-back rules for a non-landlord. If the landlord's flag is true,
					// meaning it passed, the seat holds back when more than four combinations
					// would remain and either the table's main rank exceeds 9 or leftoverPower
					// exceeds selfHands.
					if (!decided && response.size()>0)
					{
						if (landlordSeat==0 && seat0Active || landlordSeat==1 && seat1Active|| landlordSeat==2 && seat2Active)
						{
							if ( leftoverCombos.size()>4 && (HandRules.getMainRank(selectedCards)>9 || leftoverPower>selfHands) 
										&& response.size()>0)  {
									response.removeAllElements(); 
								} 
						}
						else{
							System.out.println("tempPower "+leftoverPower+" power"+selfHands );
							// The landlord played and the previous seat is the partner. If the
							// partner played, the same rank-or-power rule applies. If the partner
							// passed, other types use the threshold selfHands + 1, and types 6 and
							// 3 use power above 1.
							if (turnIndexPrev!=landlordSeat && response.size()>0)
							{
								if ( turnIndexPrev==0 && seat0Active==false|| turnIndexPrev==1 && seat1Active==false|| turnIndexPrev==2 && seat2Active==false)
									{
										if ( leftoverCombos.size()>4 && (HandRules.getMainRank(selectedCards)>9 || leftoverPower>selfHands) 
										&& response.size()>0){
											response.removeAllElements(); 
										} 
									}
								else if (response.size()>0 ) 
								{		
									if (HandRules.handType(response)!=6 && HandRules.handType(response)!=3)
									{
										if (leftoverCombos.size()>4 && leftoverPower>selfHands+1 && response.size()>0)    
										{
											response.removeAllElements();
										}
									}
									else if (leftoverCombos.size()>4 && leftoverPower>1 && response.size()>0)   
									{
										response.removeAllElements();
									}
								}
							}else if(response.size()>0) 
							{
								if (HandRules.handType(response)!=6 && HandRules.handType(response)!=3)
								{  
									if (leftoverCombos.size()>4 && leftoverPower>selfHands && response.size()>0)
										response.removeAllElements();
								}
								else if (leftoverCombos.size()>4 && leftoverPower>1 && response.size()>0)
									response.removeAllElements();
							}
						}
					}
				}
				else{	//当前为地主出牌
					// Landlord follow. chainDone becomes 1 once the climbing loop below has run.
					int chainDone = 0;
					// The next seat's whole hand is one valid combination that beats the response.
					// The landlord climbs to ever higher responses from its full hand until it
					// finds one that the next seat's hand cannot beat.
					if (response.size()>0 &&
						HandRules.handType(hands[turnIndex])!=0&& 
						HandRules.beats(response,hands[turnIndex]))
					{	
						System.out.println("di zhu she pai ");
						for (int i=0; i<response.size(); i++)
						{
							System.out.println("di zhu temp_c   "+((Card)response.elementAt(i)).getRank());
						}
						for (int i=0; i<hands[turnSeat-1].size(); i++)
						{
							System.out.println("playerCards  "+((Card)hands[turnSeat-1].elementAt(i)).getRank());
						}
						for (int i=0; i<hands[turnIndex].size(); i++)
						{
							System.out.println("nextTurnIndexCards  "+((Card)hands[turnIndex].elementAt(i)).getRank());
						}
						if (workingHand.size()>0)
							workingHand.removeAllElements();
						if (candidate.size()>0)
							candidate.removeAllElements();
						if (beatenCandidate.size()>0)
							candidate.removeAllElements();
						workingHand = hands[turnSeat-1];
						candidate = response;
						while(chainDone==0)
						{	
							if (candidate.size()>0 && HandRules.handType(candidate)!=0&&
								 HandRules.beats(candidate,hands[turnIndex]))
							{
								System.out.println("123 "+candidate.size());
								workingHand = HandRules.excludeCards(candidate, workingHand);
								System.out.println("1234 "+workingHand.size());
								beatenCandidate = candidate;
								System.out.println("12345 "+beatenCandidate.size());
								candidate = HandRules.findResponse(beatenCandidate, hands[turnSeat-1]);
								System.out.println("123456   "+candidate.size());
								if (beatenCandidate.size()>0)
									beatenCandidate.removeAllElements();
								continue;
							}
							System.out.println("1234567   "+candidate.size());
							chainDone=1;
						}
						for (int i=0; i<candidate.size(); i++)
						{
							System.out.println("sendCardTest  "+((Card)candidate.elementAt(i)).getRank());
						}
						
						if (candidate.size()>0)
							response = candidate;	
						// For a type 6 or 3 answer, the leftover is recomputed for the chosen
						// cards, and the answer is withheld when more than four combinations would
						// remain with power above 1.
						if ((HandRules.handType(response)==6 || HandRules.handType(response)==3))
						{
							leftoverCombos = HandRules.findBestCombo(HandRules.excludeCards(response,hands[turnSeat-1]));
							leftoverPower = HandRules.handPower(leftoverCombos);
							if( leftoverCombos.size()>4 && leftoverPower>1 && response.size()>0)
								response.removeAllElements();
						}		
						// An empty result falls back to the plain findResponse answer, without
						// further hold-back rules.
						if (chainDone==1 && response.size()==0)
						{
							if (candidate.size()>0)
								candidate.removeAllElements();
							Vector retry = HandRules.findResponse(selectedCards, hands[turnSeat-1]);
							if (retry.size()>0)
								response = retry;
							else if (response.size()>0)
								response.removeAllElements();
						}
					}
					// Without that threat, the usual type rules apply; for types 6 and 3 the
					// leftover is measured after the actual response.
					if (chainDone==0) {
						if (HandRules.handType(response)!=6 && HandRules.handType(response)!=3)
						{
							if (leftoverCombos.size()>4 && leftoverPower>selfHands && response.size()>0)
								response.removeAllElements();
						}
						else{
							Vector restCombos = HandRules.findBestCombo(HandRules.excludeCards(response,hands[turnSeat-1]));
							int restPower = HandRules.handPower(restCombos);
							if (restCombos.size()>4 && restPower>1 && response.size()>0)
								response.removeAllElements();
						}
					}
				}
			}
				
			// Commits the play: the table combination and this seat's shown cards both become
			// response, and the same cards leave the hand in order. The flag set to false marks
			// that the seat has played.
			if (response.size()>0)//确定出牌
			{
				playedBySeat[turnSeat-1].removeAllElements();
				selectedCards.removeAllElements();
				for(int i_select = 0; i_select < response.size(); i_select++) {
					playedBySeat[turnSeat-1].addElement(response.elementAt(i_select));
					selectedCards.addElement(response.elementAt(i_select));
					hands[turnSeat-1].removeElement(selectedCards.elementAt(i_select));
				}
				if (turnSeat==2)
					seat1Active = false;
				else if (turnSeat==3)
					seat2Active = false;
			}
			else if (response.size()==0) { // 要不起
				if(turnSeat==2){
					seat1Active = true;
					passCount[1]++;
				}
				else if(turnSeat==3){
					seat2Active = true;
					passCount[2]++;
				}
			}
			gameState = 119;
		}
			break;
		// Settlement screen. The result banner uses frame 0 whenever the human's side won and
		// frame 1 when it lost, whether the human was landlord or not.
		case 116://结算
			g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(panelBgImg, 64 - panelBgImg.getWidth() / 2, 80
					- panelBgImg.getHeight() / 2 + 7, Graphics.LEFT | Graphics.TOP);
			g.drawImage(menuBgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(roundScoreImg, 2, 2, Graphics.LEFT | Graphics.TOP);
			if (winnerSeat==landlordSeat){ //地主赢
				if (winnerSeat==0){
					drawResultBanner(g, 0, 64 - resultImg.getWidth() / 2 / 2,
							25, 49, 26);
				}
				else if (winnerSeat!=0) {
					drawResultBanner(g, 1, 64 - resultImg.getWidth() / 2 / 2,
							25, 49, 26);
				}				
			}
			else {
				if (landlordSeat==0){
					drawResultBanner(g, 1, 64 - resultImg.getWidth() / 2 / 2,
							25, 49, 26);
				}
				else if (landlordSeat==1){
					drawResultBanner(g, 0, 64 - resultImg.getWidth() / 2 / 2,
							25, 49, 26);
				}
				else if (landlordSeat==2){
					drawResultBanner(g, 0, 64 - resultImg.getWidth() / 2 / 2,
							25, 49, 26);
				}
			}
			// Rows are spaced one third of menuPanelImg's height plus 2: three seat rows, then a
			// row for bid and multiplier. Each row's avatar, signed change and total share that
			// row's y offset.
			int panelX = 10;
			int panelY = 52;
			int row = menuPanelImg.getHeight() / 3 + 2;
			drawMenuItem(g, 0, panelX, panelY, 110, 18);
			drawMenuItem(g, 0, panelX, panelY + row, 110, 18);
			drawMenuItem(g, 0, panelX, panelY + 2 * row, 110, 18);
			drawMenuItem(g, 1, panelX, panelY + 3 * row, 110, 18);
			drawAvatarSlot(g, humanSeat, panelX + 2, panelY + 5 - 1);
			drawAvatarSlot(g, leftSeat, panelX + 2, panelY + 5 + row - 1);
			drawAvatarSlot(g, rightSeat, panelX + 2, panelY + 5 + 2 * row - 1);
			drawScoreCell(g, 3, panelX + 2, panelY + 5 + 3 * row - 1, 52, 12);
			drawScoreCell(g, 4, panelX + 2 + 64, panelY + 5 + 3 * row - 1, 52,
					12);
			// Totals use numberImg in layout mode 1, changes show an explicit sign, and the bottom
			// row shows bidValue and then multiplier.
			drawScoreNumber(scores[0], panelX + 2 + 64 + 8, panelY + 5 - 1, 7,
					12, g, numberImg, 1);
			drawScoreNumber(scores[1], panelX + 2 + 64 + 8, panelY + 5 + row
					- 1, 7, 12, g, numberImg, 1);
			drawScoreNumber(scores[2], panelX + 2 + 64 + 8, panelY + 5 + 2
					* row - 1, 7, 12, g, numberImg, 1);
			drawNumberPair(bidValue, multiplier, 2, panelX + 56, panelY + 5 + 3
					* row - 1, 7, 12, g);
			drawSignedNumber(scoreDelta[0], panelX + 2 + 42, panelY + 5 - 1, 7,
					12, g);
			drawSignedNumber(scoreDelta[1], panelX + 2 + 42, panelY + 5 + row
					- 1, 7, 12, g);
			drawSignedNumber(scoreDelta[2], panelX + 2 + 42, panelY + 5 + 2
					* row - 1, 7, 12, g);
			g.drawImage(bottomBgImg, 0, 160 - bottomBgImg.getHeight(), Graphics.LEFT | Graphics.TOP);
			drawSelectBox(g, 0, 0, 146, 32, 14);
			drawSelectBox(g, 1, 96, 146, 32, 14);
			drawButton(0, g);
			// The left key shows image 3 after a game over and image 2 otherwise; the key handler
			// then goes to 117 or to a new deal to match.
			if (gameOverFlag)
				drawButton(3, g);
			else
				drawButton(2, g);
			g.drawImage(logoImg, 86, 0, Graphics.LEFT | Graphics.TOP);
			break;
		// Game over screen; any key leaves it, going to name input if the score ranks.
		case 117://游戏结束
			blinkTick++;//计时器
			g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(bottomBgImg, 0, 160 - bottomBgImg.getHeight(), Graphics.LEFT | Graphics.TOP);
			g.drawImage(gameOverImg, 64 - gameOverImg.getWidth() / 2, 70
					- gameOverImg.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
			// The quit prompt shows on two of every four frames.
			if (blinkTick % 4 < 2)
				g.drawImage(quitImg, 64 - quitImg.getWidth() / 2, 145, Graphics.LEFT | Graphics.TOP);
			break;
		// Resolves the play just made. A doubling counts only for the seat whose turn it is, and
		// only if its flag shows it played this turn, so a bomb still on the table from an earlier
		// turn is not counted again.
		case 119://回合结算
			selectedCard = 0;
			drawTable(g);
			if (showMarks == 1) {
				hands[0] = HandRules.removeSets(hands[0]);
			} else
				sortCards(hands[0]);
			
			if ((HandRules.isFourOfKind(playedBySeat[0]) || HandRules
					.isJokerPair(playedBySeat[0])) && turnSeat == 1 && !seat0Active) {// 自己
				multiplier = multiplier * 2;
				bombThisRound = true;
				sound.playEffect(4);
				playsMade[0]++;
			}
			
			if ((HandRules.isFourOfKind(playedBySeat[1]) || HandRules
					.isJokerPair(playedBySeat[1])) && turnSeat == 2 && !seat1Active) {
				multiplier = multiplier * 2;
				bombThisRound = true;
				sound.playEffect(4);
				playsMade[1]++;
			}
			
			if ((HandRules.isFourOfKind(playedBySeat[2]) || HandRules
					.isJokerPair(playedBySeat[2])) && turnSeat == 3 && !seat2Active) {
				multiplier = multiplier * 2;
				bombThisRound = true;
				sound.playEffect(4);
				playsMade[2]++;
			}
			
			// 地主出完牌而其他两家一张未出
			if (landlordSeat == 0) {
				if ((hands[0].size() == 0 && hands[1].size() == 17)
						&& hands[2].size() == 17) {
					multiplier = multiplier * 2;
					if (!bombThisRound) {
						playsMade[0]++;
						sound.playEffect(1);
					}
					bombThisRound = true;
				}
			} else if (landlordSeat == 1) {
				if ((hands[1].size() == 0 && hands[0].size() == 17)
						&& hands[2].size() == 17) {
					multiplier = multiplier * 2;
					if (!bombThisRound) {
						playsMade[1]++;
						sound.playEffect(1);
					}
					bombThisRound = true;
				}
			} else if (landlordSeat == 2) {
				if (hands[2].size() == 0 && hands[0].size() == 17
						&& hands[1].size() == 17) {
					multiplier = multiplier * 2;
					if (!bombThisRound) {
						playsMade[2]++;
						sound.playEffect(1);
					}
					bombThisRound = true;
				}
			}
			
			// Ordinary play: counted in playsMade with sound effect 1. A pass leaves the flag true
			// and is not counted.
			if (!bombThisRound) {
				if (turnSeat == 1 && !seat0Active) {
					sound.playEffect(1);
					playsMade[0]++;
				}
				if (turnSeat == 2 && !seat1Active) {
					sound.playEffect(1);
					playsMade[1]++;
				}
				if (turnSeat == 3 && !seat2Active) {
					sound.playEffect(1);
					playsMade[2]++;
				}
			}
			// If the landlord has made exactly one play when another seat empties its hand, the
			// multiplier doubles again. Example: a bomb took it from 1 to 2, and this case makes
			// it 4.
			if (landlordSeat == 0) {
				if (playsMade[0] == 1) {
					if (hands[1].size() == 0 || hands[2].size() == 0) {
						multiplier = multiplier * 2;
						bombThisRound = true;
					}
				}
			} else if (landlordSeat == 1) {
				if (playsMade[1] == 1) {
					if (hands[0].size() == 0 || hands[2].size() == 0) {
						multiplier = multiplier * 2;
						bombThisRound = true;
					}
				}
			} else if (landlordSeat == 2) {
				if (playsMade[2] == 1) {
					if (hands[0].size() == 0 || hands[1].size() == 0) {
						multiplier = multiplier * 2;
						bombThisRound = true;
					}
				}
			}
			// Any doubling first shows the 130 banner, which then settles or advances exactly as
			// the else branch does.
			if (bombThisRound) {
				gameState = 130;
				stateCounter = 0;
			} else {
				for (int i = 0; i < hands[0].size(); i++) {
					drawHandCard(g, i);
				}
				g.drawImage(pointerImg, selectedCard * 6 - 1, 116 - animTick, Graphics.LEFT | Graphics.TOP);
				// The first empty hand in seat order wins. Otherwise the turn moves on, and
				// GameThread.delay is set to 200 for the human or 400 for a computer seat.
				if (hands[0].size() == 0) {
					winnerSeat = 0;
					settleRound();
				} else if (hands[1].size() == 0) {
					winnerSeat = 1;
					settleRound();
				} else if (hands[2].size() == 0) {
					winnerSeat = 2;
					settleRound();
				} else {
					advanceTurn();
					turnCount++;
					if (turnSeat == 1) {
						gameState = 114;
						stateTick = 0;
						GameThread.delay = 200;
					} else {
						gameState = 115;
						GameThread.delay = 400;
					}
				}
			}
			drawButton(0, g);
			break;
		// Winner animation: the winner's bubble shows on even ticks, and once stateTick passes 11
		// the settlement screen follows.
		case 120:
			stateTick++;
			drawTable(g);
			sortCards(hands[0]);
			for (int i = 0; i < hands[0].size(); i++) {
				drawHandCard(g, i);
			}
			g.drawImage(pointerImg, selectedCard * 6 - 1, 116, Graphics.LEFT | Graphics.TOP);
			drawButton(0, g);
			if (stateTick % 2 == 0) {
				switch (winnerSeat) {
				case 0:
					drawBubble(g, 1, 64 - bubbleImg.getWidth() / 2 - 10,
							82, 48, 23);
					drawLabelBox(g, 5, 64 - bubbleImg.getWidth() / 2 + 1
							- 10, 85, 36, 12);
					break;
				case 1:
					drawBubble(g, 0, 1, 73, 48, 23);
					drawLabelBox(g, 5, 2, 80, 36, 12);
					break;
				case 2:
					drawBubble(g, 0, 70, 73, 48, 23);
					drawLabelBox(g, 5, 71, 80, 36, 12);
					break;
				}
			}
			if (stateTick > 11)
				gameState = 116;
			break;
		case 121:
			startDeal();//开始发牌
			break;
		// Shows a waiting notice for one frame before state 123 saves settings and destroys the
		// MIDlet.
		case 122:
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, 128, 160);
			g.setColor(0, 0, 0);
			g.drawString("\u8bf7\u7a0d\u5019...", 64, 80, Graphics.TOP | Graphics.HCENTER);
			gameState = 123;
			break;
		case 123:
			saveSettings();
			((CardGame) midlet).destroyApp(true);
			break;
		// Human bid. stateCounter is zeroed so state 126 shows the bid for its full delay.
		case 124://叫牌
			drawBiddingTable(g);
			drawButton(3, g);
			stateCounter = 0;
			break;
		// Computer bid from hand power: 0 or less bids 3, 1 to 3 bids 2, 4 to 6 bids 1, and 7 or
		// more passes. Lower power gives a higher bid.
		case 125:
			if (turnSeat == 2) {
				int index = 0;
				Vector cards = new Vector();
				int power = HandRules.handPower(HandRules
						.findBestCombo(hands[1]));
				if (power <= 0) {
					bidScores[1] = 3;
				} else if (power > 0 && power <= 3) {
					bidScores[1] = 2;
				} else if (power > 3 && power < 7) {
					bidScores[1] = 1;
				} else if (power >= 7) {
					bidScores[1] = 0;// 不叫
				}
				// Seat 2 must beat the human's bid, or its bid becomes 0. Example: power 2 gives a
				// bid of 2, which turns into 0 against a human bid of 2.
				if (bidScores[1] <= bidScores[0]) {
					bidScores[1] = 0;
				}
			}
			if (turnSeat == 3) {
				int index = 0;
				Vector cards = new Vector();
				int power = HandRules.handPower(HandRules
						.findBestCombo(hands[2]));
				if (power <= 0) {
					bidScores[2] = 3;
				} else if (power > 0 && power <= 3) {
					bidScores[2] = 2;
				} else if (power > 3 && power < 7) {
					bidScores[2] = 1;
				} else if (power >= 7) {
					bidScores[2] = 0;// 不叫
				}
				// Seat 3 must beat seat 2's bid, or the human's when seat 2 passed.
				if (bidScores[1] == 0) {
					if (bidScores[2] <= bidScores[0]) {
						bidScores[2] = 0;
					}
				} else if (bidScores[2] <= bidScores[1]) {
					bidScores[2] = 0;
				}
			}
			gameState = 126;
			stateCounter = 0;
			break;
		// Shows the latest bid for four frames, then either ends bidding or passes the bid to the
		// next seat.
		case 126:
			stateCounter++;
			drawBiddingTable(g);
			if (stateCounter > 3) {
				// A bid of 3 ends bidding at once. turnSeat is still the bidder's, so state 127
				// makes that seat the landlord.
				if (bidScores[0] == 3 || bidScores[1] == 3
						|| bidScores[2] == 3) {
					gameState = 127;
				} else {
					// isBiddingDone also moves turnSeat on, and it returns true after the third
					// bid.
					bidFinished = isBiddingDone();
					if (!bidFinished) {
						if (turnSeat == 1) {
							gameState = 124;
						} else {
							gameState = 125;
						}
					} else {
						// Every seat passed, so the redeal notice shows.
						if (bidScores[0] == 0 && bidScores[1] == 0
								&& bidScores[2] == 0) {
							gameState = 129;
							countdown = 0;
							break;
						}
						// Nonzero bids rise strictly in bidding order, so these comparisons pick
						// the single highest bidder, and ties occur only among zeros. Example:
						// bids 1, 0, 2 give turnSeat 3.
						if (bidScores[0] > bidScores[1]) {
							if (bidScores[0] > bidScores[2]) {
								turnSeat = 1;
							} else {
								turnSeat = 3;
							}
						} else if (bidScores[1] > bidScores[2]) {
							turnSeat = 2;
						} else if (bidScores[1] < bidScores[2]) {
							turnSeat = 3;
						}
						gameState = 127;
					}
				}
			}
			break;
		// Gives the bottom cards to turnSeat's hand and records the landlord and bid. The landlord
		// then leads, in 114 for the human or 115 for a computer seat.
		case 127: {// 开始打牌
			if (turnSeat == 1) {
				dealLandlordCards();
				gameState = 114;
				stateTick = 0;
				GameThread.delay = 200;
				landlordSeat = 0;
				bidValue = bidScores[0];
			} else {
				dealLandlordCards();
				gameState = 115;
				GameThread.delay = 400;
				if (turnSeat == 2) {
					landlordSeat = 1;
					bidValue = bidScores[1];
				} else if (turnSeat == 3) {
					landlordSeat = 2;
					bidValue = bidScores[2];
				}
			}
		}
			break;
		// Dealing animation that adds one card per frame for 17 frames. Bidding then starts with
		// the human, because turnSeat is set to 1 here whatever dealCards chose.
		case 128:
			countdown++;//计数器
			if (countdown < 18) {
				drawDealing(g);
			} else {
				turnSeat = 1;
				if (turnSeat == 1)
					gameState = 124;
				else
					gameState = 125;
			}
			break;
		// Redeals after six frames; dealRounds is zeroed so the new bidding counts three fresh
		// bids.
		case 129:
			countdown++;
			g.drawImage(dealAgainImg, 64 - dealAgainImg.getWidth() / 2, 80
					- dealAgainImg.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
			if (countdown > 5) {
				countdown = 0;
				dealRounds = 0;
				startDeal();
			}
			break;
		// Doubling banner for four frames, followed by the same winner check and turn advance as
		// state 119.
		case 130:
			stateCounter++;
			g.drawImage(doubleImg, 64
					- doubleImg.getWidth() / 2, 80
					- doubleImg.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
			for (int i = 0; i < hands[0].size(); i++) {
				drawHandCard(g, i);
			}
			g.drawImage(pointerImg, selectedCard * 6 - 1, 116, Graphics.LEFT | Graphics.TOP);
			if (stateCounter > 3) {
				bombThisRound = false;
				if (hands[0].size() == 0) {
					winnerSeat = 0;
					settleRound();
				} else if (hands[1].size() == 0) {
					winnerSeat = 1;
					settleRound();
				} else if (hands[2].size() == 0) {
					winnerSeat = 2;
					settleRound();
				} else {
					advanceTurn();
					turnCount++;
					if (turnSeat == 1) {
						gameState = 114;
						stateTick = 0;
						GameThread.delay = 200;
					} else {
						gameState = 115;
						GameThread.delay = 400;
					}
				}
			}
			drawButton(0, g);
			break;
		// Avatar selection screen before a game.
		case 131://选择头像
			g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(bottomBgImg, 0, 160 - bottomBgImg.getHeight(), Graphics.LEFT | Graphics.TOP);
			g.drawImage(menuBgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(panelBgImg, 64 - panelBgImg.getWidth() / 2, 80
					- panelBgImg.getHeight() / 2 + 7, Graphics.LEFT | Graphics.TOP);
			drawSoundIconCell(g, 0, 0, 1, 48, 12,settingButtonImg);
			drawSelectBox(g, 0, 0, 146, 32, 14);
			drawSelectBox(g, 1, 96, 146, 32, 14);
			drawButton(3, g);
			drawButton(4, g);
			drawSettingsMenu(g);
			g.drawImage(logoImg, 86, 0, Graphics.LEFT | Graphics.TOP);
			break;
		case 132://暂停菜单
			drawPauseMenu(g);
			break;
		case 133:
			drawSoundSettings(g);
			break;
		case 134:
			g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(bottomBgImg, 0, 160 - bottomBgImg.getHeight(), Graphics.LEFT | Graphics.TOP);
			g.drawImage(menuBgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
			g.drawImage(panelBgImg, 64 - panelBgImg.getWidth() / 2, 80
					- panelBgImg.getHeight() / 2 + 7, Graphics.LEFT | Graphics.TOP);
			drawSelectBox(g, 0, 0, 146, 32, 14);
			drawSelectBox(g, 1, 96, 146, 32, 14);
			drawButton(3, g);
			drawButton(4, g);
			drawOptionsMenu(g);
			g.drawImage(logoImg, 86, 0, Graphics.LEFT | Graphics.TOP);
			break;
		// Trial-over notice for 11 frames, then the payment prompt.
		case 140://试用次数用完
			stateTimer++;
			drawTrialOver(g);
			if(stateTimer> 10){
				gameState = 141;
				stateTimer=0;
			}
			break;
		case 141://付费界面
			drawPayPrompt(g);
			break;
		// Polls BundledMIDlet.e() every frame against two constants. Either match shows
		// drawPaySuccess for nine frames, with true for r_2 and false for c, and then returns to
		// the menu. Any other value keeps the waiting image on screen.
		case 142://交易后回调界面
			if (BundledMIDlet.e() == BundledMIDlet.r_2) {// 购买成功
				stateTimer++;
				drawPaySuccess(g, true);
				if(stateTimer> 8){
					gameState = 113;
					stateTimer =  0;
				}
			} else if (BundledMIDlet.e() == BundledMIDlet.c) {// 购买失败
				stateTimer++;
				drawPaySuccess(g, false);
				if(stateTimer> 8){
					gameState = 113;
					stateTimer =  0;
				}
			} else {// 请稍候
				drawWaitBlink(g, 3L);
			}
			break;
		// Clears the screen and asks the MIDlet for its name-input screen; gameState is not
		// changed here.
		case 888: {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, 128, 160);
			drawMode = 1;
			((CardGame) this.midlet).showNameInput();
		}
			break;
		}
	}

	/**
	 * Draws one 24 by 12 frame of buttonImg along the bottom edge. The image is shifted left by
	 * buttonType * 24 so that frame lands inside the clip. Types 0 and 4 sit in the right corner
	 * at x 104, the others at the left. Example: type 3 draws the image at x -72.
	 */
	void drawButton(int buttonType, Graphics g) {
		g.setClip(0, 0, 128, 160);
		switch (buttonType) {
		case 0:
			g.setClip(104, 147, 24, 12);
			g.drawImage(buttonImg, 104 - buttonType * 24, 147, Graphics.LEFT | Graphics.TOP);
			break;
		case 1:
			g.setClip(0, 147, 24, 12);
			g.drawImage(buttonImg, 0 - buttonType * 24, 147, Graphics.LEFT | Graphics.TOP);
			break;
		case 2:
			g.setClip(0, 147, 24, 12);
			g.drawImage(buttonImg, 0 - buttonType * 24, 147, Graphics.LEFT | Graphics.TOP);
			break;
		case 3:
			g.setClip(0, 147, 24, 12);
			g.drawImage(buttonImg, 0 - buttonType * 24, 147, Graphics.LEFT | Graphics.TOP);
			break;
		case 4:
			g.setClip(104, 147, 24, 12);
			g.drawImage(buttonImg, 104 - buttonType * 24, 147, Graphics.LEFT | Graphics.TOP);
			break;
		case 5:
			g.setClip(0, 147, 24, 12);
			g.drawImage(buttonImg, 0 - buttonType * 24, 147, Graphics.LEFT | Graphics.TOP);
			break;
		case 6:
			g.setClip(0, 147, 24, 12);
			g.drawImage(buttonImg, 0 - buttonType * 24, 147, Graphics.LEFT | Graphics.TOP);
			break;
		}
		g.setClip(0, 0, 128, 160);
	}

	public void keyReleased(int key) {
	}

	/**
	 * Routes a key by gameState. Soft keys and digits keep action at -99, so they never also count
	 * as direction or fire actions.
	 */
	public void keyPressed(int key) {
		int action = -99;

		if (key != softKeyRight && key != -softKeyRight && key != softKeyLeft
				&& key != -softKeyLeft && key != Canvas.KEY_NUM0
				&& key != Canvas.KEY_NUM1 && key != Canvas.KEY_NUM2
				&& key != Canvas.KEY_NUM3 && key != Canvas.KEY_NUM4
				&& key != Canvas.KEY_NUM5 && key != Canvas.KEY_NUM6
				&& key != Canvas.KEY_NUM7 && key != Canvas.KEY_NUM8
				&& key != Canvas.KEY_NUM9) {
			action = getGameAction(key);
		}

		switch (gameState) {
		case 113: // 主菜单
			if (action == Canvas.UP) {
				// (menuSel + 3) % 4 steps up with wraparound, for example from 0 to 3.
				menuSel = (menuSel + 3) % 4;
			} else if (action == Canvas.DOWN) {
				menuSel = (menuSel + 1) % 4;
			} else if (key == softKeyLeft || key == -softKeyLeft) {
				// Start game: when trialValid, up to three games start directly and a further
				// request opens state 140. Otherwise the avatar screen opens with every menu
				// selection reset.
				if (menuSel == 0) {
					trialValid = BundledMIDlet.a(0);
					if(trialValid){
						if(playCount<3){
							resetGame();
							startDeal();
							drawMode=0;
							gameState = 128;
						}
						else{
							gameState = 140;//次数用完,跳入试用结束状态
						}
						if(playCount<3){
							playCount++;
						}	
					}else{
						gameState = 131;
						menuSel=0;
						previewAvatar=1;
						avatarSel=0;
						pauseSel=0;
						optionSel=0;
						settingSel=0;
					}
				} else if (menuSel == 1) {//音效设置
					inPause = false;
					gameState = 133;
				} else if (menuSel == 2) {//帮助
					gameState = 134;
				} else if (menuSel == 3) {//退出
					gameState = 122;
				}
			}
			break;
		case 114: // 手动出牌
			// After a rejected play, the next key of any kind only clears all marks.
			if (mustReselect) {
				mustReselect = false;
				for (int i = 0; i < hands[0].size(); i++) {
					cardMarks.setElementAt("82", i);
				}
				break;
			}
			if (turnSeat != 1)
				break;
			if (key == softKeyRight || key == -softKeyRight) {
				savedState = gameState;
				gameState = 132;
				inPause = true;
				pauseAction = 0;
			} else if (key == softKeyLeft || key == -softKeyLeft) {
				// A play is built from the cards marked 77, in hand order.
				if (!hasNoMarkedCards()) {//有选中的牌
					// First play of the game: any valid combination is accepted.
					if (turnCount == 0) {
						for (int i = 0; i < hands[0].size(); i++) {
							if (Integer.parseInt((String) cardMarks.elementAt(i)) == markedValue) {
								selectedCards.addElement(hands[0].elementAt(i));
							}
						}
						if (HandRules.handType(selectedCards) == 0) {//非法牌型
							selectedCards.removeAllElements();
							gameState = 114;
							mustReselect = true;
							stateTick = 0;
							break;
						}
						for (int i = 0; i < selectedCards.size(); i++) {
							playedBySeat[0].addElement(selectedCards
									.elementAt(i));
							// The mark is removed at the card's index before the card itself,
							// which keeps cardMarks aligned with hands[0].
							cardMarks.removeElementAt(hands[0]
									.indexOf((Card) selectedCards.elementAt(i)));
							hands[0].removeElement(selectedCards
									.elementAt(i));
						}
						gameState = 119;
						seat0Active = false;
						break;
					}
					// Both computer seats passed, so this is a free lead and any valid combination
					// is accepted.
					if (turnSeat == 1 && seat1Active && seat2Active) {//两家都不要，自由出牌
						selectedCards.removeAllElements();
						playedBySeat[0].removeAllElements();
						for (int i = 0; i < hands[0].size(); i++) {
							if (Integer.parseInt((String) cardMarks.elementAt(i)) == markedValue) {
								selectedCards.addElement(hands[0].elementAt(i));
							}
						}
						if (HandRules.handType(selectedCards) == 0) {
							selectedCards.removeAllElements();
							gameState = 114;
							mustReselect = true;
							stateTick = 0;
							break;
						}
						for (int i = 0; i < selectedCards.size(); i++) {
							playedBySeat[0].addElement(selectedCards
									.elementAt(i));
							cardMarks.removeElementAt(hands[0]
									.indexOf((Card) selectedCards.elementAt(i)));
							hands[0].removeElement(selectedCards
									.elementAt(i));
						}
						gameState = 119;
						seat0Active = false;
						break;
					}
					// Following: the selection must be a valid combination that beats
					// selectedCards.
					Vector cardsToPlay = new Vector();
					for (int i = 0; i < hands[0].size(); i++) {
						if (Integer.parseInt((String) cardMarks.elementAt(i)) == markedValue) {
							cardsToPlay.addElement(hands[0].elementAt(i));
						}
					}
					if (HandRules.handType(cardsToPlay) == 0) {
						cardsToPlay.removeAllElements();
						gameState = 114;
						mustReselect = true;
						stateTick = 0;
						break;
					}
					if (HandRules.beats(selectedCards, cardsToPlay)) {//能压过上一手
						playedBySeat[0].removeAllElements();
						selectedCards.removeAllElements();
						for (int i = 0; i < cardsToPlay.size(); i++) {
							playedBySeat[0].addElement(cardsToPlay
									.elementAt(i));
							selectedCards.addElement(cardsToPlay
									.elementAt(i));
							cardMarks.removeElementAt(hands[0]
									.indexOf((Card) selectedCards.elementAt(i)));
							hands[0].removeElement(selectedCards
									.elementAt(i));
						}
						gameState = 119;
						seat0Active = false;
						break;
					}
					// A valid but too-weak selection is rejected the same way as an invalid one.
					mustReselect = true;
					gameState = 114;
					stateTick = 0;
				} else {//没有选牌，不要
					// Passing is allowed only after the first play and when a computer seat has
					// played, so the human cannot pass on a free lead.
					if (turnCount != 0 && (!seat1Active || !seat2Active)) {
						seat0Active = true;
						gameState = 119;
						passCount[0]++;
					}
				}
			} else if (key == Canvas.KEY_NUM4 || action == Canvas.LEFT) {
				selectedCard--;
				if (selectedCard < 0) {
					selectedCard = hands[0].size() - 1;
				}
			} else if (key == Canvas.KEY_NUM6 || action == Canvas.RIGHT) {
				selectedCard++;
				if (selectedCard > hands[0].size() - 1) {
					selectedCard = 0;
				}
			} else if (key == Canvas.KEY_NUM2 || action == Canvas.UP) {
				cardMarks.setElementAt("77", selectedCard);
			} else if (key == Canvas.KEY_NUM8 || action == Canvas.DOWN) {
				cardMarks.setElementAt("82", selectedCard);
			} else if (key == Canvas.KEY_NUM5 || action == Canvas.FIRE) {
				if (Integer.parseInt((String) cardMarks
						.elementAt(selectedCard)) == markedValue) {
					cardMarks.setElementAt("82", selectedCard);
				} else {
					cardMarks.setElementAt("77", selectedCard);
				}
			} else if (key == Canvas.KEY_NUM0) {
				// Key 0 switches the hand display between sortCards order and the
				// HandRules.removeSets arrangement.
				if (showMarks == 0) {
					showMarks = 1;
				} else
					showMarks = 0;
			}
			break;
		case 115: // 电脑出牌
		// During computer turns, resolution and dealing, only the pause key is handled.
		case 119:
		case 128:
			if (key == softKeyRight || key == -softKeyRight) {
				savedState = gameState;
				gameState = 132;
				inPause = true;
				pauseAction = 0;
			}
			break;
		case 116: // 结算
			System.out.println("asdfgsdagsadgsadgsdg   "+trialValid+playCount);
			// Next round: with trialValid and three plays used, the trial screen opens. Otherwise
			// per-round state is cleared while scores and turnCount are kept.
			if (key == softKeyLeft || key == -softKeyLeft) {
				trialValid = BundledMIDlet.a(0);
				if(trialValid && playCount>2){
					gameState = 140;//次数用完,跳入试用结束状态
				}else{
					lastTrick.removeAllElements();
					playedCards.removeAllElements();
					kickerCards.removeAllElements();
					lastDeal.removeAllElements();
					bombList.removeAllElements();
					playedBySeat[0].removeAllElements();
					playedBySeat[1].removeAllElements();
					playedBySeat[2].removeAllElements();
					selectedCards.removeAllElements();
					shuffled.removeAllElements();
					hands[0].removeAllElements();
					hands[1].removeAllElements();
					hands[2].removeAllElements();
					historyLog.removeAllElements();
					cardMarks.removeAllElements();
					for (int i = 0; i < 20; i++) {
						cardMarks.addElement(defaultMarks[i]);
					}
					stateTick = 0;
					selectedCard = 0;
					idleTicks = 0;
					seat0Active = true;
					seat1Active = true;
					seat2Active = true;
					passCount[0] = 0;
					passCount[1] = 0;
					passCount[2] = 0;
					mustReselect = false;
					bidFinished = false;
					dealRounds = 0;
					bidScores[0] = 0;
					bidScores[1] = 0;
					bidScores[2] = 0;
					bidLabels[0] = "Y";
					bidLabels[1] = "N";
					bidLabels[2] = "N";
					bidLabels[3] = "N";
					landlordSeat = 0;
					bidValue = 0;
					multiplier = 1;
					bombThisRound = false;
					scoreDelta[0] = 0;
					scoreDelta[1] = 0;
					scoreDelta[2] = 0;
					playsMade[0] = 0;
					playsMade[1] = 0;
					playsMade[2] = 0;
					countdown = 0;
					blinkTick = 0;
					// After a game over the game-over screen follows; otherwise state 121 deals
					// again.
					if (gameOverFlag) {
						gameState = 117;
						drawMode = 1;
					} else {
						gameState = 121;
						stateFrame = 0;
					}
				}
				if(!trialValid){
					BundledMIDlet.a(1);
				}
				if(trialValid && playCount<3){
					playCount++;
				}
			} else if (key == softKeyRight || key == -softKeyRight) {
				savedState = gameState;
				gameState =132;
				inPause = true;
				pauseAction = 1;
			}
			break;
		case 117: // 游戏结束
			// Any key leaves the game-over screen.
			blinkTick = 0;
			inPause = false;
			if (isHighScore()){
				gameState = 888;
			}else{
				gameState = 113;
			}
			break;
		case 120:
			if (key == softKeyRight || key == -softKeyRight) {
				savedState = gameState;
				gameState = 132;
				inPause = true;
				pauseAction = 1;
			}
			break;
		case 124: // 叫牌
			// Confirms the bid: the index of the "Y" label, 0 to 3, becomes the human's bid.
			if (key == softKeyLeft || key == -softKeyLeft) {
				String str = " ";
				for (int i = 0; i < 4; i++) {
					if (bidLabels[i] == "Y") {
						bidScores[0] = i;
						break;
					}
				}
				gameState = 126;
				blinkTick = 0;
			} else if (key == softKeyRight || key == -softKeyRight) {
				savedState = gameState;
				gameState = 132;
				inPause = true;
				pauseAction = 0;
			} else if (key == Canvas.KEY_NUM4 || action == Canvas.LEFT) {
				String str = " ";
				for (int i = 0; i < 4; i++) {
					if (bidLabels[i] == "Y") {
						bidLabels[i] = "N";
						if (--i < 0) {
							i = 3;
						}
						bidLabels[i] = "Y";
						break;
					}
				}
			} else if (key == Canvas.KEY_NUM6 || action == Canvas.RIGHT) {
				// Moving right, the break matters: without it, the loop would reach the label at
				// its new index and move it again.
				String str = " ";
				for (int i = 0; i < 4; i++) {
					if (bidLabels[i] == "Y") {
						bidLabels[i] = "N";
						if (++i > 3) {
							i = 0;
						}
						bidLabels[i] = "Y";
						break;
					}
				}
			}
			break;
		case 131:
			// avatarSel and previewAvatar move together, so the preview stays the middle avatar of
			// the strip; adding 5 modulo 6 is one step left.
			if (action == Canvas.LEFT) {
				avatarSel = (avatarSel + 5) % 6;
				previewAvatar = (previewAvatar + 5) % 6;
			} else if (action == Canvas.RIGHT) {
				avatarSel = (avatarSel + 1) % 6;
				previewAvatar = (previewAvatar + 1) % 6;
			} else if (key == softKeyRight || key == -softKeyRight) {
				gameState = 113;
			} else if (key == softKeyLeft || key == -softKeyLeft) {
				// gameState is still 131 here, which makes startDeal pick random, distinct
				// opponent avatars.
				resetGame();
				startDeal();
				drawMode = 0;
				if (!trialValid) {
					BundledMIDlet.a(1);
				}
			}
			break;
		case 132: // 暂停菜单
			if (action == Canvas.UP) {
				pauseSel = (pauseSel + 3) % 4;
			} else if (action == Canvas.DOWN) {
				pauseSel = (pauseSel + 1) % 4;
			} else if (key == softKeyLeft || key == -softKeyLeft) {
				if (pauseSel == 0) {
					//继续游戏
					gameState = savedState;
				} else if (pauseSel == 1) {
					// Restart mirrors the main menu's start, and also sets turnSeat to 1.
					trialValid = BundledMIDlet.a(0);
					if(trialValid){
						if(playCount<3){
							resetGame();
							startDeal();
							drawMode=0;
							turnSeat = 1;
							gameState = 128;
						}else{
							gameState = 140;//次数用完,跳入试用结束状态
						}
						if(playCount<3){
							playCount++;
						}
					}else{
						gameState = 131;
						menuSel=0;
						previewAvatar=1;
						avatarSel=0;
						pauseSel=0;
						optionSel=0;
						settingSel=0;
					}
				} else if (pauseSel == 2) {
					gameState = 133;//音效设置
				} else if (pauseSel == 3) {
					gameState = 113;//退出游戏
				}
			}
			break;
		case 133: // 音效设置
			if (action == Canvas.LEFT) {
				// Two options: left and right stop at the ends instead of wrapping.
				if (optionSel == 1) {
					optionSel = 0;
				}
			} else if (action == Canvas.RIGHT) {
				if (optionSel == 0) {
					optionSel = 1;
				}
			} else if (key == softKeyLeft || key == -softKeyLeft) {
				if (optionSel == 0) {
					enableSound();
				} else if (optionSel == 1) {
					disableSound();
				}
				if (inPause) {
					gameState = 132;
				} else {
					gameState = 113;
				}
			} else if (key == softKeyRight || key == -softKeyRight) {
				if (inPause) {
					gameState = 132;
				} else {
					gameState = 113;
				}
			}
			break;
		case 134: // 帮助
			if (action == Canvas.UP) {
				settingSel = (settingSel + 3) % 4;
			} else if (action == Canvas.DOWN) {
				settingSel = (settingSel + 1) % 4;
			} else if (key == softKeyLeft || key == -softKeyLeft) {
				if (settingSel == 0) {
					((CardGame) midlet).showRules();
				} else if (settingSel == 1) {
					((CardGame) midlet).showOperations();
				} else if (settingSel == 2) {
					((CardGame) midlet).showAbout();
				} else if (settingSel == 3) {
					((CardGame) midlet).showRanking();
				}
			} else if (key == softKeyRight || key == -softKeyRight) {
				gameState = 113;
			}
			break;
		}
		// The payment prompt's keys are handled in a second switch that runs after the first one.
		switch(gameState){	
			case 141://付费界面
				if (key == softKeyLeft || key == -softKeyLeft) {//确认付费
					try {
						// Any exception from the call is printed, and the state still moves to
						// 142, where the outcome is polled.
						BundledMIDlet.a((byte) 1, null);
					} catch (com.mobilehotdog.hotdogbundled.exception.a e) {
						System.out.println("Exception: " + e.getMessage());
					} catch (IllegalArgumentException e) {
						System.out.println("Exception:" + e.getMessage());
					}
					gameState = 142;
				} else if (key == softKeyRight || key == -softKeyRight) {
					gameState= 113;
				}
			break;
		}
	}

	/**
	 * Full reset for a new game: clears every card Vector, restores twenty unmarked entries, sets
	 * scores to 100 and the avatar indexes to 0, 2 and 3, and clears all bidding and doubling
	 * state.
	 */
	void resetGame() {
		inPause = true;
		lastTrick.removeAllElements();
		playedCards.removeAllElements();
		kickerCards.removeAllElements();
		lastDeal.removeAllElements();
		bombList.removeAllElements();
		playedBySeat[0].removeAllElements();
		playedBySeat[1].removeAllElements();
		playedBySeat[2].removeAllElements();
		selectedCards.removeAllElements();
		shuffled.removeAllElements();
		hands[0].removeAllElements();
		hands[1].removeAllElements();
		hands[2].removeAllElements();
		historyLog.removeAllElements();
		cardMarks.removeAllElements();
		for (int i = 0; i < 20; i++) {
			cardMarks.addElement(defaultMarks[i]);
		}
		showMarks = 0;
		inPause = false;
		turnDone = false;
		gameOverFlag = false;
		stateTick = 0;
		turnSeat = -1;
		turnCount = 0;
		winnerSeat = 0;
		scores[0] = 100;
		scores[1] = 100;
		scores[2] = 100;
		selectedCard = 0;
		idleTicks = 0;
		seat0Active = true;
		seat1Active = true;
		seat2Active = true;
		passCount[0] = 0;
		passCount[1] = 0;
		passCount[2] = 0;
		mustReselect = false;
		bidFinished = false;
		dealRounds = 0;
		bidScores[0] = 0;
		bidScores[1] = 0;
		bidScores[2] = 0;
		bidLabels[0] = "Y";
		bidLabels[1] = "N";
		bidLabels[2] = "N";
		bidLabels[3] = "N";
		landlordSeat = 0;
		bidValue = 0;
		multiplier = 1;
		bombThisRound = false;
		scoreDelta[0] = 0;
		scoreDelta[1] = 0;
		scoreDelta[2] = 0;
		playsMade[0] = 0;
		playsMade[1] = 0;
		playsMade[2] = 0;
		countdown = 0;
		blinkTick = 0;
		humanSeat = 0;
		leftSeat = 2;
		rightSeat = 3;
	}

	// mode 0/1 选择两种数字排列位置，负数前加符号
	private void drawScoreNumber(int value, int x, int y, int w, int h, Graphics g, Image image, int mode) {
		g.drawImage(coinImg, x + 4, y + 2, Graphics.LEFT | Graphics.TOP);
		int abs = Math.abs(value);
		if (abs > 999) {
			abs = 999;
		}
		String s = "" + abs;
		int length = s.length();
		int last = length - 1;
		if (mode == 0) {
			for (int k = length - 1; k >= 0; k--) {
				g.setClip(x + 5 * w - 3 - (last - k) * w, y, w, h);
				g.drawImage(image,
						x + 5 * w - 3 - (last - k) * w
						- w * Integer.parseInt(s.charAt(k) + ""), y,
						Graphics.LEFT | Graphics.TOP);
			}
			if (value < 0) {
				g.setClip(x + 5 * w - 3 - length * w, y, w, h);
				g.drawImage(image, x + 5 * w - 3 - length * w - 11 * w, y, Graphics.LEFT | Graphics.TOP);
			}
		} else if (mode == 1) {
			for (int k = length - 1; k >= 0; k--) {
				g.setClip(x + 4 * w - 1 - (last - k) * w, y, w, h);
				g.drawImage(image,
						x + 4 * w - 1 - (last - k) * w
						- w * Integer.parseInt(s.charAt(k) + ""), y,
						Graphics.LEFT | Graphics.TOP);
			}
			if (value < 0) {
				g.setClip(x + 4 * w - 1 - length * w, y, w, h);
				g.drawImage(image, x + 4 * w - 1 - length * w - 11 * w, y, Graphics.LEFT | Graphics.TOP);
			}
		}
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * Right-aligns the digits with the last one at x + 3w - 1, then adds a sign cell: frame 10 for
	 * positive, frame 11 for negative, none for 0.
	 */
	private void drawSignedNumber(int value, int x, int y, int w, int h, Graphics g) {
		int abs = Math.abs(value);
		String s = "" + abs;
		int length = s.length();
		int last = length - 1;
		for (int k = length - 1; k >= 0; k--) {
			g.setClip(x + 3 * w - 1 - (last - k) * w, y, w, h);
			g.drawImage(numberImg,
					x + 3 * w - 1 - (last - k) * w
					- w * Integer.parseInt(s.charAt(k) + ""), y,
					Graphics.LEFT | Graphics.TOP);
		}
		if (value < 0) {
			g.setClip(x + 3 * w - 1 - length * w, y, w, h);
			g.drawImage(numberImg, x + 3 * w - 1 - length * w - 11 * w, y, Graphics.LEFT | Graphics.TOP);
		} else if (value > 0) {
			g.setClip(x + 3 * w - 1 - length * w, y, w, h);
			g.drawImage(numberImg, x + 3 * w - 1 - length * w - 10 * w, y, Graphics.LEFT | Graphics.TOP);
		}
		g.setClip(0, 0, 128, 160);
	}

	// 绘制叫分和倍数
	private void drawNumberPair(int first, int second, int style, int x, int y, int w, int h, Graphics g) {
		String s = "" + first;
		g.setClip(x, y, w, h);
		if (style == 1) {
			g.drawImage(smallNumberImg,
					x - w * Integer.parseInt(s.charAt(0) + ""), y,
					Graphics.LEFT | Graphics.TOP);
		} else if (style == 2) {
			g.drawImage(numberImg,
					x - w * Integer.parseInt(s.charAt(0) + ""), y,
					Graphics.LEFT | Graphics.TOP);
		}
		String s1 = "" + second;
		int length = s1.length();
		int last = length - 1;
		if (style == 1) {
			for (int k = length - 1; k >= 0; k--) {
				g.setClip(x + 2 * w + 12 - (last - k) * w, y, w, h);
				g.drawImage(smallNumberImg,
						x + 2 * w + 12 - (last - k) * w
						- w * Integer.parseInt(s1.charAt(k) + ""), y,
						Graphics.LEFT | Graphics.TOP);
			}
			g.setClip(0, 0, 128, 160);
		} else if (style == 2) {
			for (int k = length - 1; k >= 0; k--) {
				g.setClip(x + 2 * w + 30 - (last - k) * w, y, w, h);
				g.drawImage(numberImg,
						x + 2 * w + 30 - (last - k) * w
						- w * Integer.parseInt(s1.charAt(k) + ""), y,
						Graphics.LEFT | Graphics.TOP);
			}
			g.setClip(0, 0, 128, 160);
		}
	}

	/**
	 * Picks frame index of a w-wide strip; frames 5 and 6 are clipped 12 pixels narrower.
	 */
	private void drawSelectIcon(int index, int x, int y, int w, int h, Graphics g) {
		if (index == 5) {
			g.setClip(x, y, w - 12, h);
			g.drawImage(selectImg, x - w * index, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		} else if (index == 6) {
			g.setClip(x, y, w - 12, h);
			g.drawImage(selectImg, x - w * index, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		} else {
			g.setClip(x, y, w, h);
			g.drawImage(selectImg, x - w * index, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		}
	}

	/**
	 * Creates cards 1 to 54 afresh, then swaps each position with a random index;
	 * Math.abs(nextInt() % 53) + 1 always lies in 1 to 53.
	 */
	private Vector shuffleDeck() {
		Random rnd = new Random();
		Vector vector = new Vector();
		for (int i = 0; i < 54; i++) {
			deck[i] = new Card(i + 1);
			vector.addElement(deck[i]);
		}
		for (int i = 0; i < 54; i++) {
			int swapIndex = Math.abs(rnd.nextInt() % 53) + 1;
			Card card = (Card) vector.elementAt(i);
			vector.setElementAt(vector.elementAt(swapIndex), i);
			vector.setElementAt(card, swapIndex);
		}
		return vector;
	}

	/**
	 * Deals 17 cards to each seat from the front of a new shuffle, leaving 3 in shuffled as bottom
	 * cards. Each hand is sorted before it is stored.
	 */
	public void dealCards() {
		shuffled.removeAllElements();
		for (int i = 0; i < 3; i++) {
			hands[i].removeAllElements();
		}
		shuffled = shuffleDeck();
		for (int i = 0; i < 3; i++) {
			Vector vector = new Vector();
			if (i == 0) {
				for (int k = 0; k < 17; k++) {
					vector.addElement(shuffled.elementAt(0));
					// After the first play of a game, turnSeat goes to the last winner; before it,
					// to the seat dealt a card whose getValue is 1. State 128 later sets turnSeat
					// to 1 for bidding.
					if (turnCount > 0) {
						turnSeat = winnerSeat + 1;
					} else if (((Card) shuffled.elementAt(0)).getValue() == 1) {
						turnSeat = i + 1;
					}
					shuffled.removeElementAt(0);
				}
			} else {
				for (int k = 0; k < 17; k++) {
					vector.addElement(shuffled.elementAt(0));
					if (turnCount > 0) {
						turnSeat = winnerSeat + 1;
					} else if (((Card) shuffled.elementAt(0)).getValue() == 1) {
						turnSeat = i + 1;
					}
					shuffled.removeElementAt(0);
				}
			}
			sortCards(vector);
			if (i == 0) {
				for (int k = 0; k < 17; k++) {
					hands[i].addElement(vector.elementAt(k));
				}
			} else {
				for (int k = 0; k < 17; k++) {
					hands[i].addElement(vector.elementAt(k));
				}
			}
		}
	}

	// 地主拿到剩余的三张底牌
	public void dealLandlordCards() {
		for (int i = 0; i < 3; i++) {
			hands[turnSeat - 1].addElement(shuffled.elementAt(i));
		}
		sortCards(hands[turnSeat - 1]);
	}

	// 冒泡排序，从大到小
	public void sortCards(Vector vector) {
		int start = 0;
		int pass = 0;
		int swapped;
		do {
			swapped = 0;
			for (int k = 0; k < vector.size() - pass - 1; k++) {
				Card card = (Card) vector.elementAt(k);
				Card next = (Card) vector.elementAt(k + 1);
				if (next.getValue() > card.getValue()) {
					vector.setElementAt(next, k);
					vector.setElementAt(card, k + 1);
					swapped = 1;
				}
			}
			pass++;
		} while (swapped != 0);
	}

	/**
	 * Cycles 1, 2, 3, 1.
	 */
	public void advanceTurn() {
		if (turnSeat == -1) {
			return;
		}
		turnSeat++;
		if (turnSeat > 3) {
			turnSeat = 1;
		}
	}

	/**
	 * Advances the bidder like advanceTurn and counts the bid. Since dealRounds is 0 when bidding
	 * starts, the third call returns true.
	 */
	public boolean isBiddingDone() {
		turnSeat++;
		if (turnSeat > 3) {
			turnSeat = 1;
		}
		dealRounds++;
		if (dealRounds > 2) {
			return true;
		}
		return false;
	}

	/**
	 * True when no entry for the current hand is marked 77.
	 */
	private boolean hasNoMarkedCards() {
		int count = 0;
		for (int i = 0; i < hands[0].size(); i++) {
			if (Integer.parseInt((String) cardMarks.elementAt(i)) == markedValue) {
				count++;
			}
		}
		if (count == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Zero-sum settlement: the landlord gains or loses 2 * bidValue * multiplier, and each other
	 * seat the opposite bidValue * multiplier. Example: bid 3, multiplier 4 and a landlord win
	 * give +24 to the landlord and -12 to each other seat. Sound 2 plays when the human's side
	 * wins and sound 3 when it loses.
	 */
	private void settleRound() {
		if (winnerSeat == landlordSeat) {
			if (winnerSeat == 0) {
				scoreDelta[0] = 2 * bidValue * multiplier;
				scores[0] += 2 * bidValue * multiplier;
				scoreDelta[1] = -bidValue * multiplier;
				scores[1] -= bidValue * multiplier;
				scoreDelta[2] = -bidValue * multiplier;
				scores[2] -= bidValue * multiplier;
				sound.playEffect(2);
			} else if (winnerSeat == 1) {
				scoreDelta[0] = -bidValue * multiplier;
				scores[0] -= bidValue * multiplier;
				scoreDelta[1] = 2 * bidValue * multiplier;
				scores[1] += 2 * bidValue * multiplier;
				scoreDelta[2] = -bidValue * multiplier;
				scores[2] -= bidValue * multiplier;
				sound.playEffect(3);
			} else if (winnerSeat == 2) {
				scoreDelta[0] = -bidValue * multiplier;
				scores[0] -= bidValue * multiplier;
				scoreDelta[1] = -bidValue * multiplier;
				scores[1] -= bidValue * multiplier;
				scoreDelta[2] = 2 * bidValue * multiplier;
				scores[2] += 2 * bidValue * multiplier;
				sound.playEffect(3);
			}
		} else if (landlordSeat == 0) {
			scoreDelta[0] = -2 * bidValue * multiplier;
			scores[0] -= 2 * bidValue * multiplier;
			scoreDelta[1] = bidValue * multiplier;
			scores[1] += bidValue * multiplier;
			scoreDelta[2] = bidValue * multiplier;
			scores[2] += bidValue * multiplier;
			sound.playEffect(3);
		} else if (landlordSeat == 1) {
			scoreDelta[0] = bidValue * multiplier;
			scores[0] += bidValue * multiplier;
			scoreDelta[1] = -2 * bidValue * multiplier;
			scores[1] -= 2 * bidValue * multiplier;
			scoreDelta[2] = bidValue * multiplier;
			scores[2] += bidValue * multiplier;
			sound.playEffect(2);
		} else if (landlordSeat == 2) {
			scoreDelta[0] = bidValue * multiplier;
			scores[0] += bidValue * multiplier;
			scoreDelta[1] = bidValue * multiplier;
			scores[1] += bidValue * multiplier;
			scoreDelta[2] = -2 * bidValue * multiplier;
			scores[2] -= 2 * bidValue * multiplier;
			sound.playEffect(2);
		}
		// Scores at or below 0 are clamped to 0 and end the game after this round.
		for (int i = 0; i < 3; i++) {
			if (scores[i] <= 0) {
				scores[i] = 0;
				gameOverFlag = true;
			}
		}
		gameState = 120;
		turnDone = true;
		stateTick = 0;
	}

	/**
	 * Deals and takes the preview avatar for the human. Only when called from the avatar screen
	 * does it pick two random opponent avatars from 0 to 5 that differ from each other and from
	 * the human's.
	 */
	void startDeal() {
		turnDone = false;
		dealCards();
		humanSeat = previewAvatar;
		if (gameState == 131) {
			leftSeat = Math.abs(random.nextInt() % 6);
			while (leftSeat == humanSeat) {
				leftSeat = Math.abs(random.nextInt() % 6);
			}
			rightSeat = Math.abs(random.nextInt() % 6);
			while (rightSeat == leftSeat || rightSeat == humanSeat) {
				rightSeat = Math.abs(random.nextInt() % 6);
			}
		}
		gameState = 128;
	}

	/**
	 * Four rows stacked inside panelBgImg. The row at menuSel uses menuPanelImg frame 2 and
	 * menuButtonSelImg; the others use frame 1 and menuButtonImg.
	 */
	void drawMainMenu(Graphics g) {
		int x = 64 - panelBgImg.getWidth() / 2 + (panelBgImg.getWidth() / 2 - menuPanelImg.getWidth() / 2);
		// Spacing is the panel height minus four row heights (a third of menuPanelImg each), split
		// into five equal gaps.
		int y = 80 - panelBgImg.getHeight() / 2 + (panelBgImg.getHeight() - 4 * menuPanelImg.getHeight() / 3) / 5 + 15;
		int step = (panelBgImg.getHeight() - 4 * menuPanelImg.getHeight() / 3) / 5 + menuPanelImg.getHeight() / 3 - 3;
		drawMenuLabel(g, 1, 0, 1, 48, 12, menuButtonImg);
		if (menuSel == 0) {
			drawMenuItem(g, 2, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawMenuLabel(g, 2, 64 - menuButtonImg.getWidth() / 2, y + 3, 48, 12, menuButtonSelImg);
			drawMenuLabel(g, 3, 64 - menuButtonImg.getWidth() / 2, y + step + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 4, 64 - menuButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, menuButtonImg);
			drawMenuLabel(g, 5, 64 - menuButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, menuButtonImg);
		} else if (menuSel == 1) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 2, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawMenuLabel(g, 2, 64 - menuButtonImg.getWidth() / 2, y + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 3, 64 - menuButtonImg.getWidth() / 2, y + step + 3, 48, 12, menuButtonSelImg);
			drawMenuLabel(g, 4, 64 - menuButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, menuButtonImg);
			drawMenuLabel(g, 5, 64 - menuButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, menuButtonImg);
		} else if (menuSel == 2) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 2, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawMenuLabel(g, 2, 64 - menuButtonImg.getWidth() / 2, y + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 3, 64 - menuButtonImg.getWidth() / 2, y + step + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 4, 64 - menuButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, menuButtonSelImg);
			drawMenuLabel(g, 5, 64 - menuButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, menuButtonImg);
		} else if (menuSel == 3) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 2, x, y + 3 * step, 110, 18);
			drawMenuLabel(g, 2, 64 - menuButtonImg.getWidth() / 2, y + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 3, 64 - menuButtonImg.getWidth() / 2, y + step + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 4, 64 - menuButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, menuButtonImg);
			drawMenuLabel(g, 5, 64 - menuButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, menuButtonSelImg);
		}
	}

	/**
	 * Help menu with the same four-row layout as drawMainMenu, with settingSel selecting the
	 * highlighted row.
	 */
	void drawOptionsMenu(Graphics g) {
		int x = 64 - panelBgImg.getWidth() / 2 + (panelBgImg.getWidth() / 2 - menuPanelImg.getWidth() / 2);
		int y = 80 - panelBgImg.getHeight() / 2 + (panelBgImg.getHeight() - 4 * menuPanelImg.getHeight() / 3) / 5 + 15;
		int step = (panelBgImg.getHeight() - 4 * menuPanelImg.getHeight() / 3) / 5 + menuPanelImg.getHeight() / 3 - 3;
		drawMenuLabel(g, 4, 2, 1, 48, 12, menuButtonImg);
		if (settingSel == 0) {
			drawMenuItem(g, 2, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawSoundIconCell(g, 1, 64 - settingButtonImg.getWidth() / 2, y + 3, 48, 12, settingButtonSelImg);
			drawSoundIconCell(g, 2, 64 - settingButtonImg.getWidth() / 2, y + step + 3, 48, 12, settingButtonImg);
			drawSoundIconCell(g, 3, 64 - settingButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, settingButtonImg);
			drawSoundIconCell(g, 4, 64 - settingButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, settingButtonImg);
		} else if (settingSel == 1) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 2, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawSoundIconCell(g, 1, 64 - settingButtonImg.getWidth() / 2, y + 3, 48, 12, settingButtonImg);
			drawSoundIconCell(g, 2, 64 - settingButtonImg.getWidth() / 2, y + step + 3, 48, 12, settingButtonSelImg);
			drawSoundIconCell(g, 3, 64 - settingButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, settingButtonImg);
			drawSoundIconCell(g, 4, 64 - settingButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, settingButtonImg);
		} else if (settingSel == 2) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 2, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawSoundIconCell(g, 1, 64 - settingButtonImg.getWidth() / 2, y + 3, 48, 12, settingButtonImg);
			drawSoundIconCell(g, 2, 64 - settingButtonImg.getWidth() / 2, y + step + 3, 48, 12, settingButtonImg);
			drawSoundIconCell(g, 3, 64 - settingButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, settingButtonSelImg);
			drawSoundIconCell(g, 4, 64 - settingButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, settingButtonImg);
		} else if (settingSel == 3) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 2, x, y + 3 * step, 110, 18);
			drawSoundIconCell(g, 1, 64 - settingButtonImg.getWidth() / 2, y + 3, 48, 12, settingButtonImg);
			drawSoundIconCell(g, 2, 64 - settingButtonImg.getWidth() / 2, y + step + 3, 48, 12, settingButtonImg);
			drawSoundIconCell(g, 3, 64 - settingButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, settingButtonImg);
			drawSoundIconCell(g, 4, 64 - settingButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, settingButtonSelImg);
		}
	}

	/**
	 * Tiles maskImg across the screen with a stride one pixel less than its size, so neighbouring
	 * tiles overlap by a pixel. Five extra rows and columns cover the edges.
	 */
	void drawPauseMenu(Graphics g) {
		for (int col = 0; col < 128 / maskImg.getWidth() + 5; col++) {
			for (int rowIndex = 0; rowIndex < 160 / maskImg.getHeight() + 5; rowIndex++) {
				g.drawImage(maskImg, col * (maskImg.getWidth() - 1), rowIndex * (maskImg.getHeight() - 1), Graphics.LEFT | Graphics.TOP);
			}
		}
		g.drawImage(bottomBgImg, 0, 160 - bottomBgImg.getHeight(), Graphics.LEFT | Graphics.TOP);
		g.drawImage(panelBgImg, 64 - panelBgImg.getWidth() / 2, 80 - panelBgImg.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
		int x = 64 - panelBgImg.getWidth() / 2 + (panelBgImg.getWidth() / 2 - menuPanelImg.getWidth() / 2);
		int y = 80 - panelBgImg.getHeight() / 2 + (panelBgImg.getHeight() - 4 * menuPanelImg.getHeight() / 3) / 5;
		int step = (panelBgImg.getHeight() - 4 * menuPanelImg.getHeight() / 3) / 5 + menuPanelImg.getHeight() / 3;
		if (pauseSel == 0) {
			drawMenuItem(g, 2, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawMenuLabel(g, 0, 64 - menuButtonImg.getWidth() / 2, y + 3, 48, 12, menuButtonSelImg);
			drawMenuLabel(g, 2, 64 - menuButtonImg.getWidth() / 2, y + step + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 3, 64 - menuButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, menuButtonImg);
			drawMenuLabel(g, 5, 64 - menuButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, menuButtonImg);
		} else if (pauseSel == 1) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 2, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawMenuLabel(g, 0, 64 - menuButtonImg.getWidth() / 2, y + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 2, 64 - menuButtonImg.getWidth() / 2, y + step + 3, 48, 12, menuButtonSelImg);
			drawMenuLabel(g, 3, 64 - menuButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, menuButtonImg);
			drawMenuLabel(g, 5, 64 - menuButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, menuButtonImg);
		} else if (pauseSel == 2) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 2, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 1, x, y + 3 * step, 110, 18);
			drawMenuLabel(g, 0, 64 - menuButtonImg.getWidth() / 2, y + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 2, 64 - menuButtonImg.getWidth() / 2, y + step + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 3, 64 - menuButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, menuButtonSelImg);
			drawMenuLabel(g, 5, 64 - menuButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, menuButtonImg);
		} else if (pauseSel == 3) {
			drawMenuItem(g, 1, x, y, 110, 18);
			drawMenuItem(g, 1, x, y + step, 110, 18);
			drawMenuItem(g, 1, x, y + 2 * step, 110, 18);
			drawMenuItem(g, 2, x, y + 3 * step, 110, 18);
			drawMenuLabel(g, 0, 64 - menuButtonImg.getWidth() / 2, y + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 2, 64 - menuButtonImg.getWidth() / 2, y + step + 3, 48, 12, menuButtonImg);
			drawMenuLabel(g, 3, 64 - menuButtonImg.getWidth() / 2, y + 2 * (step + 2), 48, 12, menuButtonImg);
			drawMenuLabel(g, 5, 64 - menuButtonImg.getWidth() / 2, y + 3 * (step + 2) - 2, 48, 12, menuButtonSelImg);
		}
		drawSelectBox(g, 0, 0, 146, 32, 14);
		drawButton(3, g);
	}

	/**
	 * One row holds the sound icon and two toggle labels. The arrow sits 10 pixels left of the
	 * first label for optionSel 0 and of the second for optionSel 1.
	 */
	void drawSoundSettings(Graphics g) {
		g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(bottomBgImg, 0, 160 - bottomBgImg.getHeight(), Graphics.LEFT | Graphics.TOP);
		g.drawImage(menuBgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(panelBgImg, 64 - panelBgImg.getWidth() / 2, 80 - panelBgImg.getHeight() / 2 + 7, Graphics.LEFT | Graphics.TOP);
		int x = 64 - menuPanelImg.getWidth() / 2;
		drawMenuItem(g, 2, x, 80 - menuPanelImg.getHeight() / 6 + 7, 110, 18);
		drawMenuLabel(g, 3, 0, 1, 48, 12, menuButtonImg);
		drawSoundIcon(g, 0, x + 10, 80 - soundImg.getHeight() / 2 + 7 + 7);
		drawToggleLabel(g, 0, x + 30 + soundImg.getWidth(), 80 - soundImg.getHeight() / 2 + 6 + 7);
		drawToggleLabel(g, 1, x + 60 + soundImg.getWidth(), 80 - soundImg.getHeight() / 2 + 7 + 7);
		if (optionSel == 0) {
			drawArrow(g, 1, x + 20 + soundImg.getWidth(), 80 - soundImg.getHeight() / 2 + 8 + 7);
		} else if (optionSel == 1) {
			drawArrow(g, 1, x + 50 + soundImg.getWidth(), 80 - soundImg.getHeight() / 2 + 8 + 7);
		}
		drawSelectBox(g, 0, 0, 146, 32, 14);
		drawSelectBox(g, 1, 96, 146, 32, 14);
		drawButton(4, g);
		drawButton(3, g);
		g.drawImage(logoImg, 86, 0, Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * turnValImg holds two frames side by side.
	 */
	void drawToggleLabel(Graphics g, int index, int x, int y) {
		g.setClip(0, 0, 128, 160);
		int w = turnValImg.getWidth() / 2;
		g.setClip(x, y, w, turnValImg.getHeight());
		g.drawImage(turnValImg, x - index * w, y, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * soundImg holds two frames stacked vertically.
	 */
	void drawSoundIcon(Graphics g, int index, int x, int y) {
		g.setClip(0, 0, 128, 160);
		int h = soundImg.getHeight() / 2;
		g.setClip(x, y, soundImg.getWidth(), h);
		g.drawImage(soundImg, x, y - index * h, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * Avatar selection: a strip of three avatars with the middle one boxed, the preview's name
	 * below it and arrows on both sides.
	 */
	void drawSettingsMenu(Graphics g) {
		int x = 64 - playerSelectImg.getWidth() / 4;
		int y = 70 - playerSelectImg.getHeight() / 2;
		drawAvatarStrip(g, avatarSel, x - 1, y, 34, 37);
		drawBox(g, 1, x - 1, y);
		drawMenuItem(g, 1, x - 3, y + 31 + 20, 110, 18);
		drawAvatarSlot(g, previewAvatar, 64 - namePlayerImg.getWidth() / 2, y + 33 + 17 + 5);
		drawArrow(g, 0, x - 5, y + 13);
		drawArrow(g, 1, x + 102, y + 13);
	}

	// 绘制三个相邻的头像，选中的在中间
	void drawAvatarStrip(Graphics g, int index, int x, int y, int w, int h) {
		if (index == 4) {
			g.setClip(x, y, 2 * w, h);
			g.drawImage(playerSelectImg, x - index * w, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(x + 2 * w, y, w, h);
			g.drawImage(playerSelectImg, x + 2 * w, y, Graphics.LEFT | Graphics.TOP);
		} else if (index == 5) {
			g.setClip(x, y, w, h);
			g.drawImage(playerSelectImg, x - index * w, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(x + w, y, 2 * w, h);
			g.drawImage(playerSelectImg, x + w, y, Graphics.LEFT | Graphics.TOP);
		} else {
			g.setClip(x, y, 3 * w, h);
			g.drawImage(playerSelectImg, x - index * w, y, Graphics.LEFT | Graphics.TOP);
		}
		g.setClip(0, 0, 128, 160);
	}

	void drawArrow(Graphics g, int index, int x, int y) {
		g.setClip(x, y, arrowImg.getWidth() / 2, arrowImg.getHeight());
		g.drawImage(arrowImg, x - index * (arrowImg.getWidth() / 2), y, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * Frames slot index of the strip; each slot is a sixth of playerSelectImg's width.
	 */
	void drawBox(Graphics g, int index, int x, int y) {
		g.drawImage(boxImg, x + index * (playerSelectImg.getWidth() / 6), y, Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * namePlayerImg stacks six frames vertically, and the frame is moved up into the clip.
	 */
	void drawAvatarSlot(Graphics g, int index, int x, int y) {
		g.setClip(x, y, namePlayerImg.getWidth(), namePlayerImg.getHeight() / 6);
		g.drawImage(namePlayerImg, x, y - index * (namePlayerImg.getHeight() / 6), Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * menuPanelImg frames are stacked h pixels apart, and the frame is moved up into the clip.
	 */
	void drawMenuItem(Graphics g, int index, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		g.drawImage(menuPanelImg, x, y - h * index, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	void drawMenuLabel(Graphics g, int index, int x, int y, int w, int h, Image image) {
		g.setClip(x, y, w, h);
		g.drawImage(image, x, y - h * index, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	void drawSoundIconCell(Graphics g, int index, int x, int y, int w, int h, Image image) {
		g.setClip(x, y, w, h);
		g.drawImage(image, x, y - h * index, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * Draws the play table shared by several states: bottom cards, landlord tag, avatars and
	 * scores. For each computer seat it shows the card count with either its played cards or a
	 * pass bubble, plus the human's played cards outside state 114 and the turn prompt. It also
	 * recomputes hasMarked.
	 */
	void drawTable(Graphics g) {
		g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(bottomBgImg, 0, 145, Graphics.LEFT | Graphics.TOP);
		drawSelectBox(g, 0, -3, 146, 32, 14);
		drawSelectBox(g, 1, 99, 146, 32, 14);
		g.drawImage(tableBgImg, (128 - tableBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		Card[] bottomCards = new Card[3];
		for (int i = 0; i < 3; i++) {
			bottomCards[i] = (Card) shuffled.elementAt(i);
		}
		drawBottomCards(50, 19, bottomCards, g);
		g.drawImage(computerBgImg, ((128 - tableBgImg.getWidth()) / 2 - computerBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(computerBgImg, 128 - computerBgImg.getWidth() - ((128 - tableBgImg.getWidth()) / 2 - computerBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 2, 19, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 86, 19, Graphics.LEFT | Graphics.TOP);
		g.drawImage(playerBgImg, (128 - playerBgImg.getWidth()) / 2 + 18, 125, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 81, 127, Graphics.LEFT | Graphics.TOP);
		// Name-tag frame 1 marks the landlord at the human's, left or right position.
		if (landlordSeat == 0) {
			drawNameTag(g, 1, 57, 128, 23, 12);
		} else if (landlordSeat == 1) {
			drawNameTag(g, 1, 20, 6, 23, 12);
		} else if (landlordSeat == 2) {
			drawNameTag(g, 1, 104, 6, 23, 12);
		}
		drawAvatar(g, leftSeat, 3, 2, 17, 17, playerIngameImg);
		drawAvatar(g, rightSeat, 87, 2, 17, 17, playerIngameImg);
		drawAvatar(g, humanSeat, 40, 126, 17, 17, playerIngameImg);
		drawAvatarSlot(g, leftSeat, 5, 39);
		drawAvatarSlot(g, rightSeat, 128 - namePlayerImg.getWidth() - 5, 39);
		drawAvatarSlot(g, humanSeat, 0, 145 - namePlayerImg.getHeight() / 6);
		drawScoreNumber(scores[0], 79, 128, 7, 12, g, smallNumberImg, 0);
		drawScoreNumber(scores[1], 0, 20, 7, 12, g, smallNumberImg, 0);
		drawScoreNumber(scores[2], 85, 20, 7, 12, g, smallNumberImg, 0);
		drawSelectIcon(4, 53, 2, 23, 12, g);
		drawNumberPair(bidValue, multiplier, 1, 43, 45, 7, 12, g);
		drawSelectIcon(5, 50, 45, 23, 12, g);
		drawSelectIcon(6, 76, 45, 23, 12, g);
		// A pass bubble shows when the seat's flag is true and it has passed at least once; while
		// it is that seat's turn, only the card count shows.
		if (seat1Active && passCount[1] > 0) {
			if (turnSeat == 2) {
				drawCardCount(0, 50, hands[1].size(), g);
			} else {
				drawCardCount(0, 50, hands[1].size(), g);
				drawBubble(g, 0, 1, 73, 48, 23);
				drawLabelBox(g, 4, 2, 80, 36, 12);
			}
		} else {
			// playedBySeat is replaced by its removeSets arrangement before the cards are copied
			// out for drawing.
			playedBySeat[1] = HandRules.removeSets(playedBySeat[1]);
			Card[] played = new Card[playedBySeat[1].size()];
			for (int i = 0; i < playedBySeat[1].size(); i++) {
				played[i] = (Card) playedBySeat[1].elementAt(i);
			}
			drawCardCount(0, 50, hands[1].size(), g);
			drawCardRow(20, 60, played, g);
		}
		if (seat2Active && passCount[2] > 0) {
			if (turnSeat == 3) {
				drawCardCount(114, 50, hands[2].size(), g);
			} else {
				drawCardCount(114, 50, hands[2].size(), g);
				drawBubble(g, 0, 70, 73, 48, 23);
				drawLabelBox(g, 4, 71, 80, 36, 12);
			}
		} else {
			playedBySeat[2] = HandRules.removeSets(playedBySeat[2]);
			Card[] played = new Card[playedBySeat[2].size()];
			for (int i = 0; i < playedBySeat[2].size(); i++) {
				played[i] = (Card) playedBySeat[2].elementAt(i);
			}
			drawCardCount(114, 50, hands[2].size(), g);
			// Right-aligns the right seat's cards so the last 14-pixel card ends at x 105, with
			// cards overlapping at 7-pixel steps. Example: 3 cards span 28 pixels and start at 77.
			drawCardRow(105 - ((playedBySeat[2].size() - 1) * 7 + 14), 67, played, g);
		}
		// Your-turn prompt on a 20-frame cycle: yourTurnImg on frames 0 to 7 and sortIconImg on
		// frames 10 to 17. Because stateTick rises here, the cycle counts drawTable calls.
		if (turnSeat == 1 && !turnDone) {
			if (mustReselect) {
				g.drawImage(wrongCardImg, 64 - wrongCardImg.getWidth() / 2, 147, Graphics.LEFT | Graphics.TOP);
			} else {
				stateTick++;
				if (stateTick % 20 >= 0 && stateTick % 20 < 8) {
					g.drawImage(yourTurnImg, 64 - yourTurnImg.getWidth() / 2, 147, Graphics.LEFT | Graphics.TOP);
				} else if (stateTick % 20 >= 10 && stateTick % 20 < 18) {
					g.drawImage(sortIconImg, 64 - sortIconImg.getWidth() / 2, 147, Graphics.LEFT | Graphics.TOP);
				}
			}
		}
		if (gameState != 114) {
			if (seat0Active && passCount[0] > 0) {
				drawBubble(g, 1, 64 - bubbleImg.getWidth() / 2 - 10, 82, 48, 23);
				drawLabelBox(g, 4, 64 - bubbleImg.getWidth() / 2 + 1 - 10, 85, 36, 12);
			} else {
				playedBySeat[0] = HandRules.removeSets(playedBySeat[0]);
				Card[] played = new Card[playedBySeat[0].size()];
				for (int i = 0; i < playedBySeat[0].size(); i++) {
					played[i] = (Card) playedBySeat[0].elementAt(i);
				}
				// Centers the human's cards on x 64. Example: 3 cards span 28 pixels and start at
				// 50.
				drawCardRow(64 - ((playedBySeat[0].size() - 1) * 7 + 14) / 2, 80, played, g);
			}
		}
		// hasMarked feeds the soft-key choice in state 114.
		hasMarked = 0;
		for (int i = 0; i < hands[0].size(); i++) {
			if (Integer.parseInt((String) cardMarks.elementAt(i)) == markedValue) {
				hasMarked = 1;
				break;
			}
		}
	}

	/**
	 * Bidding view: the bottom cards as three backs, the human's hand, the four bid bars during
	 * the human's bid in 124, and the latest bid bubble for the seat whose turn it is.
	 */
	private void drawBiddingTable(Graphics g) {
		g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(bottomBgImg, 0, 160 - bottomBgImg.getHeight(), Graphics.LEFT | Graphics.TOP);
		if (gameState != 126) {
			drawSelectBox(g, 0, 0, 146, 32, 14);
		}
		drawSelectBox(g, 1, 96, 146, 32, 14);
		drawButton(0, g);
		drawCardCount(0, 50, hands[1].size(), g);
		drawCardCount(114, 50, hands[2].size(), g);
		g.drawImage(computerBgImg, ((128 - tableBgImg.getWidth()) / 2 - computerBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(computerBgImg, 128 - computerBgImg.getWidth() - ((128 - tableBgImg.getWidth()) / 2 - computerBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(tableBgImg, (128 - tableBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 2, 19, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 86, 19, Graphics.LEFT | Graphics.TOP);
		g.drawImage(playerBgImg, (128 - playerBgImg.getWidth()) / 2 + 18, 125, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 81, 127, Graphics.LEFT | Graphics.TOP);
		drawSelectIcon(4, 53, 2, 23, 12, g);
		drawAvatar(g, leftSeat, 3, 2, 17, 17, playerIngameImg);
		drawAvatar(g, rightSeat, 87, 2, 17, 17, playerIngameImg);
		drawAvatar(g, humanSeat, 40, 126, 17, 17, playerIngameImg);
		drawAvatarSlot(g, leftSeat, 5, 39);
		drawAvatarSlot(g, rightSeat, 128 - namePlayerImg.getWidth() - 5, 39);
		drawAvatarSlot(g, humanSeat, 0, 145 - namePlayerImg.getHeight() / 6);
		drawScoreNumber(scores[0], 79, 128, 7, 12, g, smallNumberImg, 0);
		drawScoreNumber(scores[1], 0, 20, 7, 12, g, smallNumberImg, 0);
		drawScoreNumber(scores[2], 85, 20, 7, 12, g, smallNumberImg, 0);
		drawCardBacks(50, 19, 3, g);
		if (showMarks == 1) {
			hands[0] = HandRules.removeSets(hands[0]);
		} else {
			sortCards(hands[0]);
		}
		for (int i = 0; i < hands[0].size(); i++) {
			drawHandCard(g, i);
		}
		if (this.turnSeat == 1 && gameState == 124) {
			blinkTick++;
			// Four bars across 128 pixels with five equal gaps; barSelectedImg and barImg each
			// hold two frames side by side.
			int gap = (128 - barSelectedImg.getWidth() / 2 * 4) / 5;
			int frameGap = (128 - barImg.getWidth() / 2 * 4) / 5 + 4;
			int barY = 85;
			int frameY = 83;
			int barW = barSelectedImg.getWidth() / 2;
			int frameW = barImg.getWidth() / 2;
			int height = barSelectedImg.getHeight();
			int height1 = barImg.getHeight();
			int labelW = selectImg.getWidth() / 7;
			int height2 = selectImg.getHeight();
			String str = " ";
			for (int k = 0; k < 4; k++) {
				String label = bidLabels[k];
				// Unselected bars draw plainly, while the selected one switches between its
				// highlight and its frame every two frames.
				if (label == "N") {
					drawBar(g, k, gap, barY, barW, height);
				}
				if (label == "Y") {
					if (blinkTick % 4 < 2) {
						drawBarHighlight(g, k, gap, barY, barW, height);
					} else {
						drawBarFrame(g, k, frameGap, frameY, frameW, height1);
					}
				}
				drawBidOption(g, k, gap, barY, barW, labelW, height2);
			}
			if (blinkTick % 4 < 2) {
				g.drawImage(selectCenterImg, 64 - selectCenterImg.getWidth() / 2, 147, Graphics.LEFT | Graphics.TOP);
			}
		}
		if (this.turnSeat == 2) {
			// Bid 0 uses label frame 3, and bids 1 to 3 use frames 0 to 2, matching
			// drawBidOption's label order.
			switch (bidScores[1]) {
			case 0:
				drawBubble(g, 0, 1, 73, 48, 23);
				drawLabelBox(g, 3, 2, 80, 36, 12);
				break;
			case 1:
				drawBubble(g, 0, 1, 73, 48, 23);
				drawLabelBox(g, 0, 2, 80, 36, 12);
				break;
			case 2:
				drawBubble(g, 0, 1, 73, 48, 23);
				drawLabelBox(g, 1, 2, 80, 36, 12);
				break;
			case 3:
				drawBubble(g, 0, 1, 73, 48, 23);
				drawLabelBox(g, 2, 2, 80, 36, 12);
				break;
			}
		}
		if (this.turnSeat == 3) {
			switch (bidScores[2]) {
			case 0:
				drawBubble(g, 0, 70, 73, 48, 23);
				drawLabelBox(g, 3, 71, 80, 36, 12);
				break;
			case 1:
				drawBubble(g, 0, 70, 73, 48, 23);
				drawLabelBox(g, 0, 71, 80, 36, 12);
				break;
			case 2:
				drawBubble(g, 0, 70, 73, 48, 23);
				drawLabelBox(g, 1, 71, 80, 36, 12);
				break;
			case 3:
				drawBubble(g, 0, 70, 73, 48, 23);
				drawLabelBox(g, 2, 71, 80, 36, 12);
				break;
			}
		}
		if (this.turnSeat == 1 && gameState == 126) {
			int x = 64 - bubbleImg.getWidth() / 2;
			switch (bidScores[0]) {
			case 0:
				drawBubble(g, 1, x, 84, 48, 23);
				drawLabelBox(g, 3, x + 1, 87, 36, 12);
				break;
			case 1:
				drawBubble(g, 1, x, 84, 48, 23);
				drawLabelBox(g, 0, x + 1, 87, 36, 12);
				break;
			case 2:
				drawBubble(g, 1, x, 84, 48, 23);
				drawLabelBox(g, 1, x + 1, 87, 36, 12);
				break;
			case 3:
				drawBubble(g, 1, x, 84, 48, 23);
				drawLabelBox(g, 2, x + 1, 87, 36, 12);
				break;
			}
		}
	}

	// 发牌动画
	private void drawDealing(Graphics g) {
		g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(bottomBgImg, 0, 145, Graphics.LEFT | Graphics.TOP);
		drawSelectBox(g, 1, 99, 146, 32, 14);
		drawButton(0, g);
		g.drawImage(computerBgImg, ((128 - tableBgImg.getWidth()) / 2 - computerBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(computerBgImg, 128 - computerBgImg.getWidth() - ((128 - tableBgImg.getWidth()) / 2 - computerBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(tableBgImg, (128 - tableBgImg.getWidth()) / 2, 0, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 2, 19, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 86, 19, Graphics.LEFT | Graphics.TOP);
		g.drawImage(playerBgImg, (128 - playerBgImg.getWidth()) / 2 + 18, 125, Graphics.LEFT | Graphics.TOP);
		g.drawImage(barBgImg, 81, 127, Graphics.LEFT | Graphics.TOP);
		drawSelectIcon(4, 53, 2, 23, 12, g);
		drawAvatar(g, leftSeat, 3, 2, 17, 17, playerIngameImg);
		drawAvatar(g, rightSeat, 87, 2, 17, 17, playerIngameImg);
		drawAvatar(g, humanSeat, 40, 126, 17, 17, playerIngameImg);
		drawAvatarSlot(g, leftSeat, 5, 39);
		drawAvatarSlot(g, rightSeat, 128 - namePlayerImg.getWidth() - 5, 39);
		drawAvatarSlot(g, humanSeat, 0, 145 - namePlayerImg.getHeight() / 6);
		drawScoreNumber(scores[0], 79, 128, 7, 12, g, smallNumberImg, 0);
		drawScoreNumber(scores[1], 0, 20, 7, 12, g, smallNumberImg, 0);
		drawScoreNumber(scores[2], 85, 20, 7, 12, g, smallNumberImg, 0);
		if (showMarks == 1) {
			hands[0] = HandRules.removeSets(hands[0]);
		} else {
			sortCards(hands[0]);
		}
		drawCardCount(0, 50, countdown, g);
		drawCardCount(114, 50, countdown, g);
		for (int i = 0; i < countdown; i++) {
			drawHandCard(g, i);
		}
	}

	/**
	 * Bar index 0 (no bid) sits in the fourth position after bars 1 to 3. Its label is selectImg
	 * frame 3, and bar index i uses frame i - 1.
	 */
	private void drawBidOption(Graphics g, int index, int gap, int y, int barW, int labelW, int labelH) {
		if (index == 0) {
			g.setClip(4 * gap + 3 * barW + 2, y + 3, labelW, labelH);
			g.drawImage(selectImg, 4 * gap + 3 * barW + 2 - labelW * 3, y + 3, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		} else {
			g.setClip(gap * index + barW * (index - 1) + 5, y + 3, labelW, labelH);
			g.drawImage(selectImg, gap * index + barW * (index - 1) + 5 - labelW * (index - 1), y + 3, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		}
	}

	/**
	 * Draws barSelectedImg's second frame at the position where drawBar draws its first.
	 */
	private void drawBarHighlight(Graphics g, int index, int gap, int y, int w, int h) {
		if (index == 0) {
			g.setClip(4 * gap + 3 * w, y, w, h);
			g.drawImage(barSelectedImg, 4 * gap + 3 * w - w, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		} else {
			g.setClip(gap * index + w * (index - 1), y, w, h);
			g.drawImage(barSelectedImg, gap * index + w * (index - 1) - w, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		}
	}

	/**
	 * barImg is drawn whole, w pixels left of the bar, with 2 more pixels left for the first and
	 * last positions.
	 */
	private void drawBarFrame(Graphics g, int index, int gap, int y, int w, int h) {
		if (index == 0) {
			g.drawImage(barImg, 4 * gap + 3 * w - w - 2, y, Graphics.LEFT | Graphics.TOP);
		} else if (index == 3) {
			g.drawImage(barImg, gap * index + w * (index - 1) - w - 2, y, Graphics.LEFT | Graphics.TOP);
		} else {
			g.drawImage(barImg, gap * index + w * (index - 1) - w, y, Graphics.LEFT | Graphics.TOP);
		}
	}

	private void drawBar(Graphics g, int index, int gap, int y, int w, int h) {
		if (index == 0) {
			g.setClip(4 * gap + 3 * w, y, w, h);
			g.drawImage(barSelectedImg, 4 * gap + 3 * w, y, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		} else {
			g.setClip(gap * index + w * (index - 1), y, w, h);
			g.drawImage(barSelectedImg, gap * index + w * (index - 1), y, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		}
	}

	private void drawAvatar(Graphics g, int index, int x, int y, int w, int h, Image image) {
		g.setClip(x, y, w, h);
		g.drawImage(image, x - w * index, y, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	private void drawNameTag(Graphics g, int index, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		g.drawImage(nameImg, x - w * index, y, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	private void drawSelectBox(Graphics g, int index, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		g.drawImage(barButtonImg, x - w * index, y, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	private void drawLabelBox(Graphics g, int index, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		g.drawImage(wordImg1, x - w * index, y, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	private void drawBubble(Graphics g, int index, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		g.drawImage(bubbleImg, x, y - h * index, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	private void drawResultBanner(Graphics g, int index, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		g.drawImage(resultImg, x - w * index, y, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	private void drawScoreCell(Graphics g, int index, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		g.drawImage(wordImg2, x - w * index, y, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	// 绘制自己的第index张手牌，选中的牌位置上移
	void drawHandCard(Graphics g, int index) {
		// y is the mark plus 21: 98 for a marked card and 103 for an unmarked one. Cards overlap
		// at 6-pixel steps, and the 14 by 22 clip isolates one face.
		g.setClip(6 * index, Integer.parseInt((String) cardMarks.elementAt(index)) + 10 - 16 + 27, 14, 22);
		// Each face image packs four consecutive values into one 14-pixel column. Value 9 gives (9
		// - 1) / 4 = 2, which shifts the image 28 pixels left. getSuit is 1-based, hence the
		// - 1.
		g.drawImage(cardFaces[((Card) hands[0].elementAt(index)).getSuit() - 1], 0 - (((Card) hands[0].elementAt(index)).getValue() - 1) / 4 * 14 + 6 * index,
				Integer.parseInt((String) cardMarks.elementAt(index)) + 10 - 16 + 27, Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * Same face lookup as drawHandCard, with cards overlapping at 7-pixel steps.
	 */
	private void drawCardRow(int x, int y, Card[] cards, Graphics g) {
		for (int k = 0; k < cards.length; k++) {
			g.setClip(x + 7 * k, y, 14, 22);
			g.drawImage(cardFaces[cards[k].getSuit() - 1], x + 7 * k - 14 * ((cards[k].getValue() - 1) / 4), y, Graphics.LEFT | Graphics.TOP);
		}
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * Draws a card back only when count is nonzero. The digits run left to right 5 pixels apart
	 * from smallNumberImg's 7-pixel strip. Example: 17 at x 0 puts 1 at x 1 and 7 at x 6.
	 */
	private void drawCardCount(int x, int y, int count, Graphics g) {
		if (count != 0) {
			g.drawImage(cardBackImg, x, y, Graphics.LEFT | Graphics.TOP);
		}
		int abs = Math.abs(count);
		String s = "" + abs;
		int length = s.length();
		int last = length - 1;
		for (int k = length - 1; k >= 0; k--) {
			g.setClip(x + 1 + k * 5, y + cardBackImg.getHeight() + 1, 7, 12);
			g.drawImage(smallNumberImg,
					x + 1 + k * 5 - 7 * Integer.parseInt(s.charAt(k) + ""),
					y + cardBackImg.getHeight() + 1, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		}
	}

	private void drawCardBacks(int x, int y, int count, Graphics g) {
		for (int k = 0; k < count; k++) {
			g.drawImage(cardBackImg, x + 7 * k, y, Graphics.LEFT | Graphics.TOP);
		}
	}

	/**
	 * Same drawing as drawCardRow, used for the three bottom cards.
	 */
	private void drawBottomCards(int x, int y, Card[] cards, Graphics g) {
		for (int k = 0; k < cards.length; k++) {
			g.setClip(x + 7 * k, y, 14, 22);
			g.drawImage(cardFaces[cards[k].getSuit() - 1], x + 7 * k - 14 * ((cards[k].getValue() - 1) / 4), y, Graphics.LEFT | Graphics.TOP);
		}
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * When the canvas is hidden during play, dealing start or settlement, sound closes and the
	 * pause menu opens, with the current state saved for resume. State 142 is excluded.
	 */
	public void hideNotify() {
		if (gameState != 142) {
			switch (gameState) {
			case 114:
			case 115:
			case 116:
			case 120:
			case 121:
				sound.close();
				pauseAction = 0;
				inPause = true;
				savedState = gameState;
				gameState = 132;
				break;
			}
		}
	}

	public void showNotify() {
	}

	/**
	 * Draws a black band 10 pixels taller than the image, centered vertically, with the image 5
	 * pixels below the band's top.
	 */
	public void drawTrialOver(Graphics g) {
		int h = trialOverImg.getHeight() + 10;
		int[] pos = {0, (160 - h) / 2};
		g.setColor(0);
		g.fillRect(pos[0], pos[1], 128, h);
		pos[1] += 5;
		g.setColor(16777215);
		g.setClip(pos[0], pos[1], trialOverImg.getWidth(), trialOverImg.getHeight());
		g.drawImage(trialOverImg, pos[0], pos[1], Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * The left clip shows textButtonImg's left half in the bottom-left corner, and the right clip
	 * its right half in the bottom-right corner.
	 */
	public void drawPayPrompt(Graphics g) {
		g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
		int h = payPromptImg.getHeight() + 10;
		int[] pos = {0, (160 - h) / 2};
		g.setColor(0);
		g.fillRect(pos[0], pos[1], 128, h);
		pos[1] += 5;
		g.setClip(pos[0], pos[1], payPromptImg.getWidth(), payPromptImg.getHeight());
		g.drawImage(payPromptImg, pos[0], pos[1], Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 160 - textButtonImg.getHeight(), textButtonImg.getWidth() / 2, textButtonImg.getHeight());
		g.drawImage(textButtonImg, 0, 160 - textButtonImg.getHeight(), Graphics.LEFT | Graphics.TOP);
		g.setClip(128 - textButtonImg.getWidth() / 2, 160 - textButtonImg.getHeight(), textButtonImg.getWidth() / 2, textButtonImg.getHeight());
		g.drawImage(textButtonImg, 128 - textButtonImg.getWidth(), 160 - textButtonImg.getHeight(), Graphics.LEFT | Graphics.TOP);
		g.setClip(0, 0, 128, 160);
	}

	/**
	 * Shows one half-height band of payResultImg in a centered clip; the failure case draws the
	 * image 12 pixels higher inside the same clip.
	 */
	public void drawPaySuccess(Graphics g, boolean success) {
		g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
		if (success) {
			g.setClip((128 - payResultImg.getWidth()) / 2, 80 - payResultImg.getHeight() / 2, payResultImg.getWidth(), payResultImg.getHeight() / 2);
			g.drawImage(payResultImg, (128 - payResultImg.getWidth()) / 2, 80 - payResultImg.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		} else {
			g.setClip((128 - payResultImg.getWidth()) / 2, 80 - payResultImg.getHeight() / 2, payResultImg.getWidth(), payResultImg.getHeight() / 2);
			g.drawImage(payResultImg, (128 - payResultImg.getWidth()) / 2, 80 - payResultImg.getHeight() / 2 - 12, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		}
	}

	/**
	 * The image is visible while tick % 8 < 4; state 142 passes 3, so it shows on every frame.
	 */
	public void drawWaitBlink(Graphics g, long tick) {
		g.drawImage(bgImg, 0, 0, Graphics.LEFT | Graphics.TOP);
		if (tick % 8L < 4L) {
			g.setClip((128 - waitImg.getWidth()) / 2, 80 - waitImg.getHeight() / 2, waitImg.getWidth(), waitImg.getHeight());
			g.drawImage(waitImg, (128 - waitImg.getWidth()) / 2, 80 - waitImg.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
			g.setClip(0, 0, 128, 160);
		}
	}

	/**
	 * Draws logo1Img centered on the full screen, resetting the clip first.
	 */
	public void drawLogo1(Graphics g) {
		g.setClip(0, 0, 128, 160);
		g.drawImage(logo1Img, (128 - logo1Img.getWidth()) / 2, (160 - logo1Img.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
	}

	public void drawLogo2(Graphics g) {
		g.setClip(0, 0, 128, 160);
		g.drawImage(logo2Img, (128 - logo2Img.getWidth()) / 2, (160 - logo2Img.getHeight()) / 2, Graphics.LEFT | Graphics.TOP);
	}
}
