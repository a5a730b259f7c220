{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 330, "color": "#FFFFFFFF"},
  {"name": "asviewpager1", "type": "asviewpager", "parent": "pnl_bk", "left": 0, "top": 0, "width": "100%", "height": 220, "color": "#FFFFFFFF", "event": "pb"},
  {"name": "lbl_fullscreen", "type": "Label", "parent": "pnl_bk", "left": 8, "top": 184, "width": 90, "height": 30, "text": "تمام صفحه", "textSize": 12, "textColor": "#FFFFFFFF", "color": "#99000000", "gravity": "center"},
  {"name": "pnl_gift", "type": "Panel", "parent": "pnl_bk", "left": 8, "top": 8, "width": 60, "height": 30, "color": "#FF43A047"},
  {"name": "lbl_gifttext", "type": "Label", "parent": "pnl_gift", "left": 0, "top": 0, "width": "100%", "height": "100%", "text": "هدیه", "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "pnl_darsad", "type": "Panel", "parent": "pnl_bk", "left": "70%", "top": 8, "width": "28%", "height": 30, "color": "#FFE53935"},
  {"name": "lbl_darsad", "type": "Label", "parent": "pnl_darsad", "left": 0, "top": 0, "width": "100%", "height": "100%", "textSize": 12, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "lbl_kalaname", "type": "Label", "parent": "pnl_bk", "left": "3%", "top": 226, "width": "94%", "height": 40, "textSize": 16, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lbl_fee", "type": "Label", "parent": "pnl_bk", "left": "3%", "top": 270, "width": "44%", "height": 26, "textSize": 13, "textColor": "#FF878787", "gravity": "left|center_vertical"},
  {"name": "lbl_price", "type": "Label", "parent": "pnl_bk", "left": "50%", "top": 270, "width": "30%", "height": 26, "textSize": 15, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lblvahedpool", "type": "Label", "parent": "pnl_bk", "left": "80%", "top": 270, "width": "17%", "height": 26, "textSize": 12, "textColor": "#FF616161", "gravity": "right|center_vertical"}
]}
