/*
 * Runs the game as a MIDlet. startApp does its setup only once, passing a LoadListener whose
 * bundleLoaded calls showGame. showGame creates the display, the LandlordCanvas and the shared
 * commands on first use. Every menu, help page, ranking form and name box is built fresh each time
 * it is shown. commandAction routes each command first by the screen that sent it, then by the
 * command and the selected index, reading and writing the canvas's pause flag, game states, draw
 * mode and sound setting. showGame must have run before the other show methods, because they use
 * display and the commands it creates.
 */
import com.mobilehotdog.hotdogbundled.core.BundleListener;
import com.mobilehotdog.hotdogbundled.core.BundledMIDlet;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

// 主游戏类，继承自BundledMIDlet
public class CardGame extends BundledMIDlet implements CommandListener {
    Display display;          // 显示对象
    LandlordCanvas game;      // 游戏画布
    Command backCommand;      // 返回命令
    Command okCommand;        // 确定命令
    Command submitCommand;    // 提交命令
    Form operationForm;       // 操作说明表单
    Form introForm;          // 游戏简介表单
    Form rulesForm;          // 游戏规则表单
    Form aboutForm;          // 关于表单
    Form rankingForm;        // 排行榜表单
    TextBox nameBox;         // 输入框
    List menuList;           // 菜单列表
    List helpList;           // 帮助列表
    /**
     * Set by the first showGame call, so later calls reuse the same canvas and keep its game
     * state.
     */
    boolean initialized = false;               // 初始化标志
    /**
     * Stays null if GameConfig construction throws in startApp.
     */
    public GameConfig loader = null;              // 游戏配置
    /**
     * Static, so the setup in startApp runs at most once even if startApp is called again after a
     * pause.
     */
    private static boolean appStarted = false;  // 应用启动标志
    // 应用启动方法
    public void startApp() {
        // 初始化游戏配置
        if (!appStarted) {
            try {
                loader = new GameConfig();
            } catch (Exception e) {
                System.out.println("Error for ......" + e);
            }

            // The flag is set before the next try block, so a failure in that block is only
            // printed and is not retried on a later startApp.
            appStarted = true;

            try {
                // 加载资源
                a(loader.getBundleConfig(),
                                new LoadListener(),
                                "bardizhuk506scse.jar",
                                loader.getBundleParameter(), 5043, (byte) 2, 4);

                // 设置预加载参数
                try {
                    // Both exceptions are swallowed here, so a failure of this call leaves the
                    // outer try running normally.
                    b((byte) 1, new Object[]{new Integer(15), new Integer(10)});
                } catch (IllegalArgumentException e) {
                } catch (com.mobilehotdog.hotdogbundled.exception.a e) {
                }

            } catch (com.mobilehotdog.hotdogbundled.exception.a me) {
                me.printStackTrace();
                System.out.println("Error for ......" + me);
            } catch (Exception e) {
                System.out.println("Error for ......" + e);
            }

        }
    }
    // 资源加载完成后，由加载回调显示游戏界面
    class LoadListener implements BundleListener {
        public void bundleLoaded() {
            // Calls the enclosing CardGame's showGame.
            showGame();
        }
    }
    // 显示游戏界面
    public void showGame() {
        if (!initialized) {
            display = Display.getDisplay(this);
            game = new LandlordCanvas(this);
            submitCommand = new Command("提交", Command.OK, 1);
            backCommand = new Command("返回", Command.BACK, 1);
            okCommand = new Command("确定", Command.OK, 1);
            initialized = true;
        }
        // Runs on every call, so calling again just brings the existing canvas back to the front.
        display.setCurrent(game);
    }
    // 显示名称输入界面
    public void showNameInput() {
        // The name is limited to six characters, and constraint 0 is TextField.ANY, which allows
        // any input.
        nameBox = new TextBox("请输入名字", "", 6, 0);
        nameBox.addCommand(submitCommand);
        nameBox.setCommandListener(this);
        display.setCurrent(nameBox);
    }
    // 显示排行榜
    public void showRanking() {
        buildRanking();
        display.setCurrent(rankingForm);
    }
    // 构建排行榜内容
    private void buildRanking() {
        // A new form each time, so the ranking shows the scores as they are now.
        rankingForm = new Form("排名榜");
        // Shows exactly three entries, so savedNames and savedScores must each hold at least
        // three.
        for (int i = 0; i < 3; i++) {
            rankingForm.append("No " + (i + 1) + ": " +
                          game.savedNames[i]);
            rankingForm.append("\n");
            rankingForm.append("总分: " +
                          game.savedScores[i] +
                          "\n");
            rankingForm.append("----------------------\n");
        }
        rankingForm.addCommand(backCommand);
        rankingForm.setCommandListener(this);
    }
    // 显示操作方法说明
    public void showOperations() {
        operationForm = new Form("操作方法");
        operationForm.append(
            "游戏开始时，您可以选择心仪的巴萨球员。您将与2位巴萨球员进行斗地主游戏。游戏开始时，按导航键左、右或数字键4或6移动指标到你要出牌的下方，按导航键上或数字键2选择出牌；按导航键或数字键5选择或取消选择要出的牌，按导航键下或数字键8取消选择。选择牌后，可按确定出牌。如果已经没有牌可出，则按不出牌。");
        operationForm.addCommand(backCommand);
        operationForm.setCommandListener(this);
        display.setCurrent(operationForm);
    }
    // 显示游戏简介
    public void showIntro() {
        introForm = new Form("游戏简介");
        introForm.append(
            "让我们一起来玩玩斗地主，轻松及舒缓一下心情吧！");
        introForm.addCommand(backCommand);
        introForm.setCommandListener(this);
        display.setCurrent(introForm);
    }
    // 显示游戏规则
    public void showRules() {
        rulesForm = new Form("游戏规则");
        rulesForm.append(
            "当任何一方输掉所有分数时，游戏便结束。每局开始时都由玩家先叫分，可选择叫1分、2分、3分或不叫，然后轮流叫分。每次叫分最高者先出牌。若各方都不叫分，则自动重新发牌。");
        rulesForm.addCommand(backCommand);
        rulesForm.setCommandListener(this);
        display.setCurrent(rulesForm);
    }
    // 显示关于信息
    public void showAbout() {
        aboutForm = new Form("关于");
        String version = getAppProperty("MIDlet-Version");
        aboutForm.append(
            "游戏名称:\n巴萨斗地主\n\n游戏开发商:\n示例游戏工坊\n\n版本:\n" +
            version + "\n\n版权:\nc2007 ExampleSoft");
        aboutForm.addCommand(backCommand);
        aboutForm.setCommandListener(this);
        display.setCurrent(aboutForm);
    }
    // 显示帮助菜单
    public void showHelpMenu() {
        // The order of these items must match the case indexes 0 to 3 in commandAction.
        helpList = new List("游戏帮助", Choice.IMPLICIT,
                            new String[] {"游戏简介", "游戏规则", "操作方法",
                            "关于"}, null);
        // Replaces the implicit list's default select command, so choosing an item sends okCommand
        // to commandAction.
        helpList.setSelectCommand(okCommand);
        helpList.addCommand(backCommand);
        helpList.setCommandListener(this);
        display.setCurrent(helpList);
    }
    // 显示主菜单
    public void showMenu(boolean isPaused, boolean soundOn) {
        // When the game is paused, the menu starts with an extra "继续" entry, which shifts every
        // later index up by one. The sound item's label names the setting a toggle will switch to.
        if (isPaused) {
            if (soundOn) {
                menuList = new List("菜单", Choice.IMPLICIT,
                                    new String[] {
                                    "继续", "新游戏", "游戏帮助",
                                    "音效:关", "排行榜", "退出游戏"}, null);
            } else {
                menuList = new List("菜单", Choice.IMPLICIT,
                                    new String[] {
                                    "继续", "新游戏", "游戏帮助",
                                    "音效:开", "排行榜", "退出游戏"}, null);
            }
        } else {
            if (soundOn) {
                menuList = new List("菜单", Choice.IMPLICIT,
                                    new String[] {
                                    "新游戏", "游戏帮助", "音效:关", "排行榜",
                                    "退出游戏"}, null);
            } else {
                menuList = new List("菜单", Choice.IMPLICIT,
                                    new String[] {
                                    "新游戏", "游戏帮助", "音效:开", "排行榜",
                                    "退出游戏"}, null);
            }
        }
        menuList.setSelectCommand(okCommand);
        menuList.setCommandListener(this);
        display.setCurrent(menuList);
    }
    // 命令处理
    public void commandAction(Command c, Displayable d) {
        // Help-list commands are handled first, so a back from the help list returns to the menu
        // and does not reach the general back branch at the end.
        if (d == helpList) {
            if (c == okCommand) {
                switch (helpList.getSelectedIndex()) {
                case 0:
                    showIntro();
                    break;
                case 1:
                    showRules();
                    break;
                case 2:
                    showOperations();
                    break;
                case 3:
                    showAbout();
                    break;
                }
            } else if (c == backCommand) {
                // The menu is rebuilt from the canvas's current pause and sound state. The help
                // screens are then released so the next visit builds them again.
                showMenu(game.inPause, game.sound.soundEnabled);
                helpList.removeCommand(backCommand);
                helpList.removeCommand(okCommand);
                helpList = null;
                operationForm = null;
                introForm = null;
                rulesForm = null;
                aboutForm = null;
            }
        } else if (d == menuList) {
            if (c == okCommand) {
                if (game.inPause) {
                    switch (menuList.getSelectedIndex()) {
                    case 0: // 继续
                        // Resumes by restoring the state the canvas saved when it paused.
                        game.gameState = game.savedState;
                        display.setCurrent(game);
                        menuList = null;
                        break;
                    case 1: // 新游戏
                        // A new game resets the canvas, starts a deal and sets drawMode to 0, in
                        // that order, before showing the canvas.
                        game.resetGame();
                        game.startDeal();
                        game.drawMode = 0;
                        display.setCurrent(game);
                        menuList = null;
                        break;
                    case 2: // 游戏帮助
                        showHelpMenu();
                        break;
                    case 3: // 切换音效
                        if (game.sound.soundEnabled) {
                            game.disableSound();
                        } else {
                            game.enableSound();
                        }
                        // Rebuilds the menu so the sound label shows the new setting.
                        showMenu(game.inPause, game.sound.soundEnabled);
                        break;
                    case 4: // 排行榜
                        showRanking();
                        break;
                    case 5: // 退出游戏
                        menuList = null;
                        // Exiting is handed to the canvas by setting its state and showing it.
                        // destroyApp is not called from here.
                        game.gameState = 122;
                        display.setCurrent(game);
                        break;
                    }
                } else {
                    // Not paused, so there is no continue entry and every index is one lower than
                    // in the paused menu.
                    switch (menuList.getSelectedIndex()) {
                    case 0: // 新游戏
                        game.resetGame();
                        game.startDeal();
                        game.drawMode = 0;
                        display.setCurrent(game);
                        menuList = null;
                        break;
                    case 1: // 游戏帮助
                        showHelpMenu();
                        break;
                    case 2: // 切换音效
                        if (game.sound.soundEnabled) {
                            game.disableSound();
                        } else {
                            game.enableSound();
                        }
                        showMenu(game.inPause, game.sound.soundEnabled);
                        break;
                    case 3: // 排行榜
                        showRanking();
                        break;
                    case 4: // 退出游戏
                        menuList = null;
                        game.gameState = 122;
                        display.setCurrent(game);
                        break;
                    }
                }
            }
        } else if (c == submitCommand) {
            // Records the typed name, then shows the ranking so the new entry appears at once.
            game.recordScore(nameBox.getString());
            showRanking();
        } else if (c == backCommand) {
            game.gameState = 134;
            display.setCurrent(game);
            helpList = null;
            operationForm = null;
            introForm = null;
            rulesForm = null;
            aboutForm = null;
        }
    }

    public void destroyApp(boolean unconditional) {
        // display is only set once showGame has run, so this guard avoids using it while it is
        // still null.
        if (initialized) {
            display.setCurrent(null);
        }
        notifyDestroyed();
    }

    /**
     * Does nothing, so no game state is saved when the platform pauses the MIDlet.
     */
    protected void pauseApp() {
    }
}
