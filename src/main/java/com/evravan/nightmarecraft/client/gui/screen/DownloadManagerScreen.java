/*
 * Downloads a fixed world archive, unpacks it into the saves folder, and shows progress with a bar
 * and a row of five buttons. The button handlers create, pause, resume or cancel a Download. The
 * screen registers itself as an Observer, so every notification from the Download, and later from
 * the Unzipper, reaches update. update hands over from the download to the unzipper once the
 * download reports status 2, and actionCancel clears both. updateButtons reads that shared state
 * to set each button's field_230693_o_ and field_230694_p_ flags, and the render method reads the
 * same state every frame to pick the bar's label and progress.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.client.gui.elements.ProgressBar;
import com.evravan.nightmarecraft.download.Download;
import com.evravan.nightmarecraft.download.Unzipper;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import net.minecraft.client.gui.screen.IngameMenuScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DownloadManagerScreen extends Screen implements Observer {

    private static final String MAP_URL = "https://downloads.example/map/" +
            "world.zip";
    private static final ResourceLocation LOGO = new ResourceLocation(
            "nightmarecraft",
            "textures/entity/nmc_logo.png");

    /**
     * Kept so that func_231175_as__ can return to it, unless it is an IngameMenuScreen.
     */
    private final Screen currentScreen;

    /**
     * Created once and reused across func_231160_c_ calls; each call resets it to zero progress
     * and the start prompt.
     */
    private final ProgressBar bar = new ProgressBar();
    private Button start;
    private Button pause;
    private Button resume;
    private Button finish;
    private Button cancel;
    /**
     * Null until Start is pressed; set back to null by actionCancel, or by update when the
     * download reaches status 2 and is replaced by the unzipper.
     */
    private Download download;
    /**
     * Only update creates it, after a finished download, and actionCancel sets it back to null;
     * its done flag and progress drive two of the button states and the bar.
     */
    private Unzipper unzipper;

    public DownloadManagerScreen(ITextComponent titleIn, Screen currentScreen) {
        super(titleIn);
        this.currentScreen = currentScreen;
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();

        // Example for a 320 by 240 screen: sizeX is 270, so the bar sits at x 25 and y 240 - 30 -
        // 40 = 170, above the button row.
        int sizeX = this.field_230708_k_ - (50);
        int sizeY = 30;
        this.bar.loc((this.field_230708_k_ - sizeX) / 2, (this.field_230709_l_ - sizeY - 40), sizeX, sizeY);
        this.bar.setProgress(0f);
        this.bar.setLabel("Press Start to begin.");

        // The multiplication runs before the integer division, so 320 by 240 gives 16000 / 240 =
        // 66; part is then (320 - 66) / 4 = 63, which puts start at x 63, pause and resume at 126,
        // and finish and cancel at 189, all at y 208.
        int buttonWidth = 50 * this.field_230708_k_ / this.field_230709_l_;
        int buttonHeight = 20;
        int part = (this.field_230708_k_ - buttonWidth) / 4;
        int posY = this.field_230709_l_ - 32;

        this.start = new Button(part * 1, posY, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.download.start"), button -> {
            this.actionStart();
        });
        // Pause and resume share one position, as do finish and cancel; whenever updateButtons
        // sets the field_230694_p_ flags of such a pair, it sets the two to opposite values.
        this.pause = new Button(part * 2, posY, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.download.pause"), button -> {
            this.actionPause();
        });
        this.resume = new Button(part * 2, posY, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.download.resume"), button -> {
            this.actionResume();
        });
        this.finish = new Button(part * 3, posY, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.download.finish"), button -> {
            this.actionFinish();
        });
        this.cancel = new Button(part * 3, posY, buttonWidth, buttonHeight, new TranslationTextComponent("gui.nightmarecraft.download.cancel"), button -> {
            this.actionCancel();
        });

        // All five buttons are registered together, so updateButtons must run afterwards to bring
        // their flags in line with the current download and unzipper state; this also holds when
        // func_231160_c_ runs again and recreates the buttons.
        this.func_230480_a_(this.start);
        this.func_230480_a_(this.pause);
        this.func_230480_a_(this.resume);
        this.func_230480_a_(this.finish);
        this.func_230480_a_(this.cancel);
        this.updateButtons();

    }

    public void actionStart() {
        try {
            // If the constant URL were rejected, download would stay null and updateButtons would
            // keep the idle state. Registering as an observer here is what later lets update swap
            // in the Unzipper.
            this.download = new Download(new URL(MAP_URL));
            this.download.addObserver(this);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        this.updateButtons();
    }

    public void actionPause() {
        // Expects download to be non-null; updateButtons sets pause's field_230693_o_ to true only
        // in status 0.
        this.download.pause();
        this.updateButtons();
    }

    public void actionResume() {
        this.download.resume();
        this.updateButtons();
    }

    /**
     * Either stage can be cancelled. Each reference is set to null after its cancel, so
     * updateButtons falls through to the idle branch, which sets start's field_230693_o_ again and
     * allows a new download.
     */
    public void actionCancel() {
        if (this.download != null) {
            this.download.cancel();
            this.download = null;
        }
        if (this.unzipper != null) {
            this.unzipper.cancel();
            this.unzipper = null;
        }
        this.updateButtons();
    }

    public void actionFinish() {
        // Leaves through the same override as closing, going back to currentScreen or to null.
        this.func_231175_as__();
        this.updateButtons();
    }

    /**
     * Chooses one of seven flag sets. With no download it looks at the unzipper: done, still
     * running, or absent, which means idle. With a download it switches on getStatus, and status 4
     * and every status other than 0, 1 and 4 each get their own set. Example: a paused download
     * (status 1) leaves only resume and cancel with field_230693_o_ true.
     */
    public void updateButtons() {
        if (this.download == null) {
            if (this.unzipper != null) {
                if (this.unzipper.done) {
                    this.start.field_230693_o_ = false;
                    this.pause.field_230693_o_ = false;
                    this.resume.field_230693_o_ = false;
                    this.finish.field_230693_o_ = true;
                    this.cancel.field_230693_o_ = false;

                    this.finish.field_230694_p_ = true;
                    this.cancel.field_230694_p_ = false;
                } else {
                    this.start.field_230693_o_ = false;
                    this.pause.field_230693_o_ = false;
                    this.resume.field_230693_o_ = false;
                    this.finish.field_230693_o_ = false;
                    this.cancel.field_230693_o_ = true;

                    this.pause.field_230694_p_ = true;
                    this.resume.field_230694_p_ = false;
                    this.finish.field_230694_p_ = false;
                    this.cancel.field_230694_p_ = true;
                }
            } else {
                this.start.field_230693_o_ = true;
                this.pause.field_230693_o_ = false;
                this.resume.field_230693_o_ = false;
                this.finish.field_230693_o_ = true;
                this.cancel.field_230693_o_ = false;

                this.pause.field_230694_p_ = true;
                this.resume.field_230694_p_ = false;
                this.finish.field_230694_p_ = true;
                this.cancel.field_230694_p_ = false;
            }
        } else {
            switch (this.download.getStatus()) {
                // downloading
                case 0:
                    this.start.field_230693_o_ = false;
                    this.pause.field_230693_o_ = true;
                    this.resume.field_230693_o_ = false;
                    this.finish.field_230693_o_ = false;
                    this.cancel.field_230693_o_ = true;

                    this.pause.field_230694_p_ = true;
                    this.resume.field_230694_p_ = false;
                    this.finish.field_230694_p_ = false;
                    this.cancel.field_230694_p_ = true;
                    break;

                // paused
                case 1:
                    this.start.field_230693_o_ = false;
                    this.pause.field_230693_o_ = false;
                    this.resume.field_230693_o_ = true;
                    this.finish.field_230693_o_ = false;
                    this.cancel.field_230693_o_ = true;

                    this.pause.field_230694_p_ = false;
                    this.resume.field_230694_p_ = true;
                    this.finish.field_230694_p_ = false;
                    this.cancel.field_230694_p_ = true;
                    break;

                // error
                case 4:
                    this.start.field_230693_o_ = false;
                    this.pause.field_230693_o_ = false;
                    this.resume.field_230693_o_ = false;
                    this.finish.field_230693_o_ = false;
                    this.cancel.field_230693_o_ = true;

                    this.finish.field_230694_p_ = false;
                    this.cancel.field_230694_p_ = true;
                    break;

                // Every status other than 0, 1 and 4 lands here, status 2 among them, and shows
                // finish instead of cancel.
                default:
                    this.start.field_230693_o_ = false;
                    this.pause.field_230693_o_ = false;
                    this.resume.field_230693_o_ = false;
                    this.finish.field_230693_o_ = true;
                    this.cancel.field_230693_o_ = false;

                    this.finish.field_230694_p_ = true;
                    this.cancel.field_230694_p_ = false;
                    break;
            }
        }

    }

    @Override
    public void func_230430_a_(MatrixStack pMatrixStack, int pMouseX, int pMouseY, float pPartialTick) {
        //Draw background
        this.func_230446_a_(pMatrixStack);

        //Draw logo
        this.field_230706_i_.field_71446_o.func_110577_a(LOGO);
        int logoSize = 100;
        // Draws the 100-pixel logo centred horizontally and 20 pixels above the vertical centre;
        // on a 240-high screen its top is at (240 - 100) / 2 - 20 = 50.
        func_238463_a_(pMatrixStack, (this.field_230708_k_ - logoSize) / 2, (this.field_230709_l_ - logoSize) / 2 - 20, 0, 0, logoSize, logoSize, logoSize, logoSize);

        //Draw title
        func_238472_a_(pMatrixStack, this.field_230712_o_, this.field_230704_d_, this.field_230708_k_ / 2, 15, 0xFFFFFF);

        //Draw buttons
        super.func_230430_a_(pMatrixStack, pMouseX, pMouseY, pPartialTick);

        //Draw progressbar
        if (this.download != null) {
            // The label and progress are recomputed every frame from the live objects rather than
            // pushed from update; in status 4 only the label changes, so the bar keeps its last
            // progress value.
            if (this.download.getStatus() == 4) {
                this.bar.setLabel(this.download.getErrorMessage());
            } else {
                this.bar.setLabel("Downloading: %d%% - " + this.download.getProgressSize());
                this.bar.setProgress(this.download.getProgress());
            }
        } else if (this.unzipper != null) {
            if (this.unzipper.done) {
                this.bar.setLabel("Download Complete!");
            } else {
                this.bar.setLabel("Unzipping: %d%%");
                this.bar.setProgress(this.unzipper.progress);
            }
        } else {
            // In the idle state only the progress is zeroed; the label keeps whatever text was
            // last set.
            this.bar.setProgress(0);
        }
        this.bar.render(pMatrixStack);
    }

    @Override
    public void func_231175_as__() {
        // An IngameMenuScreen as the previous screen is replaced by null when passed to
        // func_147108_a; any other previous screen, null included, is passed through unchanged.
        this.field_230706_i_.func_147108_a(this.currentScreen instanceof IngameMenuScreen ? null : this.currentScreen);
    }

    public Download getDownload() {
        return this.download;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Called for notifications from both observed objects. The unzipper == null check means
        // that after the hand-over, notifications only refresh the buttons.
        if (this.download != null && this.unzipper == null) {
            // finished download: unpack it into the saves folder
            if (this.download.getStatus() == 2) {
                // The path is read before download is set to null. The archive is unpacked into
                // saves/, which java.io.File resolves against the process working directory.
                String name = this.download.currPath();
                this.download = null;

                this.unzipper = new Unzipper(new File(name), new File("saves/"));
                this.unzipper.addObserver(this);
            }
        }

        // Runs for every notification, so the button flags follow status changes such as pause,
        // error or the unzipper's done flag.
        this.updateButtons();
    }

    @Override
    public boolean func_231178_ax__() {
        return false;
    }
}
