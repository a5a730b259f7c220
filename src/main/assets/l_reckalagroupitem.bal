{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": 130, "height": 190, "color": "#FFFFFFFF"},
  {"name": "img_kala", "type": "ImageView", "parent": "pnl_bk", "left": 10, "top": 10, "width": 110, "height": 92},
  {"name": "lbl_darsad", "type": "Label", "parent": "pnl_bk", "left": 4, "top": 8, "width": 40, "height": 20, "textSize": 11, "textColor": "#FFFFFFFF", "color": "#FFE53935", "gravity": "center", "visible": false},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": 4, "top": 104, "width": 122, "height": 36, "textSize": 12, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lbl_fee", "type": "Label", "parent": "pnl_bk", "left": 4, "top": 140, "width": 122, "height": 20, "textSize": 11, "textColor": "#FF878787", "gravity": "right|center_vertical"},
  {"name": "lbl_price", "type": "Label", "parent": "pnl_bk", "left": 40, "top": 160, "width": 86, "height": 26, "textSize": 13, "textColor": "#FF212121", "gravity": "right|center_vertical"},
  {"name": "lblvahedpool", "type": "Label", "parent": "pnl_bk", "left": 4, "top": 160, "width": 36, "height": 26, "textSize": 10, "textColor": "#FF424242", "gravity": "center"}
]}
